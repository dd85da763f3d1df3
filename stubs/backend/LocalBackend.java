// Stand-in for the app's backend API and IP-location service, which cannot be had here: one small
// HTTP server on a loopback port (JDK com.sun.net.httpserver). It answers from the data files it is
// given and from the request, and keeps every POSTed body so a test can read it.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves every path from one handler that routes on method and path: POSTs are recorded per path
 * before their JSON is parsed, so even a body answered with 400 shows up in posted(). The server
 * list is built from the records file, the adid answer reuses the first time each googleId was
 * seen, and the two report paths just acknowledge. GET /location looks up the caller's loopback
 * address in the locations file, and /download streams as many zero bytes as the query's size
 * asks. Anything else is 404, and any IOException or RuntimeException becomes a 500 carrying the
 * exception's text.
 */
public final class LocalBackend {
    private final HttpServer server;
    private final File serverRecords;
    private final File locations;
    private final Map<String, List<String>> posted = new ConcurrentHashMap<>();
    private final Map<String, Long> firstSeen = new ConcurrentHashMap<>();

    private LocalBackend(HttpServer server, File serverRecords, File locations) {
        this.server = server;
        this.serverRecords = serverRecords;
        this.locations = locations;
    }

    /**
     * Starts on 127.0.0.1:port (0 = a free port). serverRecords: a JSON array of server records
     * (vpName, password, nation_short, encryptPort, city, clusterName, icon, alissRemote, web_ip);
     * locations: a JSON object from IP address to its countryCode, latitude, longitude, cityName,
     * regionName. Both are read at each request.
     */
    public static LocalBackend start(int port, File serverRecords, File locations) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        LocalBackend backend = new LocalBackend(server, serverRecords, locations);
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Points the app's two settings (api.ApiSettings) at this server. */
    public void pointAppHere() {
        System.setProperty("app.apiBaseUrl", url());
        System.setProperty("app.locationUrl", url() + "location");
    }

    /** The bodies POSTed to the path, in order. */
    public List<String> posted(String path) {
        return new ArrayList<>(posted.getOrDefault(path, List.of()));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                posted.computeIfAbsent(path, k -> new CopyOnWriteArrayList<>()).add(body);
                JsonObject request;
                try {
                    request = JsonParser.parseString(body).getAsJsonObject();
                } catch (RuntimeException e) {
                    send(exchange, 400, "{\"status\":400,\"msg\":\"bad request\",\"errorMessage\":\"body is no JSON object\"}");
                    return;
                }
                switch (path) {
                    case "/secure/server/lists":
                        JsonObject info = new JsonObject();
                        info.add("serverArrays", JsonParser.parseString(read(serverRecords)).getAsJsonArray());
                        JsonObject answer = new JsonObject();
                        answer.add("returnInfo", info);
                        send(exchange, 200, answer.toString());
                        return;
                    case "/client/adid":
                        String adid = request.has("googleId") ? request.get("googleId").getAsString() : "";
                        JsonObject data = new JsonObject();
                        data.addProperty("adid", adid);
                        data.addProperty("createTime", firstSeen.computeIfAbsent(adid, k -> System.currentTimeMillis()));
                        data.addProperty("pkg", request.has("pkgName") ? request.get("pkgName").getAsString() : "");
                        JsonObject install = new JsonObject();
                        install.add("data", data);
                        send(exchange, 200, ok(install));
                        return;
                    case "/secure/report/advalues":
                    case "/secure/report/token":
                        send(exchange, 200, ok(null));
                        return;
                    default:
                        break;
                }
            } else if ("/location".equals(path)) {
                String caller = exchange.getRemoteAddress().getAddress().getHostAddress();
                JsonObject all = JsonParser.parseString(read(locations)).getAsJsonObject();
                if (all.has(caller)) {
                    JsonObject location = all.getAsJsonObject(caller).deepCopy();
                    location.addProperty("ipAddress", caller);
                    send(exchange, 200, location.toString());
                    return;
                }
            } else if ("/download".equals(path)) {
                String query = exchange.getRequestURI().getRawQuery() == null ? "" : exchange.getRequestURI().getRawQuery();
                long size = Long.parseLong(query.replaceAll("(^|.*&)size=(\\d+).*", "$2"));
                exchange.sendResponseHeaders(200, size == 0 ? -1 : size);
                try (OutputStream out = exchange.getResponseBody()) {
                    byte[] chunk = new byte[8192];
                    for (long left = size; left > 0; left -= chunk.length) {
                        out.write(chunk, 0, (int) Math.min(chunk.length, left));
                    }
                }
                return;
            }
            send(exchange, 404, "{\"status\":404,\"msg\":\"not found\",\"errorMessage\":\"" + path + "\"}");
        } catch (IOException | RuntimeException e) {
            send(exchange, 500, "{\"status\":500,\"msg\":\"error\",\"errorMessage\":" + new Gson().toJson(String.valueOf(e)) + "}");
        }
    }

    private static String ok(JsonObject data) {
        JsonObject response = new JsonObject();
        response.addProperty("status", 200);
        response.addProperty("msg", "ok");
        response.addProperty("errorMessage", "");
        response.add("data", data);
        return response.toString();
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
