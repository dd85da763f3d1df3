// Stand-in for OpenVPN for Android's ConfigParser: parseConfig(reader) reads .ovpn text,
// convertProfile() turns the options read into a VpnProfile.
package de.blinkt.openvpn.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import vpn.VpnConnection;
import vpnprofile.VpnProfile;

public final class ConfigParser {
    // Each option line as its words, the option name first, in file order.
    private final List<List<String>> options = new ArrayList<>();
    // Inline files such as <ca>...</ca>, by tag.
    private final Map<String, String> inlineFiles = new HashMap<>();

    /**
     * Bad input raises IOException in this stub, where OpenVPN for Android's parser throws its own
     * ConfigParseError.
     */
    public void parseConfig(Reader reader) throws IOException {
        BufferedReader in = new BufferedReader(reader);
        String tag = null;
        StringBuilder body = null;
        int lineNo = 0;
        for (String line; (line = in.readLine()) != null; ) {
            lineNo++;
            String trimmed = line.trim();
            if (tag != null) {
                if (trimmed.equals("</" + tag + ">")) {
                    inlineFiles.put(tag, body.toString());
                    tag = null;
                } else {
                    body.append(line).append('\n');
                }
                continue;
            }
            // Every tag block, <connection> included, is kept only as raw text, so the connection
            // blocks that OpenVPN for Android's parser turns into connections give no remotes
            // here.
            if (trimmed.startsWith("<") && trimmed.endsWith(">") && !trimmed.startsWith("</")) {
                tag = trimmed.substring(1, trimmed.length() - 1);
                body = new StringBuilder();
                continue;
            }
            List<String> words = splitLine(trimmed, lineNo);
            if (!words.isEmpty()) {
                String name = words.get(0);
                words.set(0, (name.startsWith("--") ? name.substring(2) : name).toLowerCase(Locale.ROOT));
                options.add(words);
            }
        }
        if (tag != null) {
            throw new IOException("missing </" + tag + ">");
        }
    }

    public VpnProfile convertProfile() throws IOException {
        VpnProfile profile = new VpnProfile("converted Profile");
        String defaultPort = arg("port", 1, "1194");
        String defaultProto = arg("proto", 1, "udp");
        List<VpnConnection> remotes = new ArrayList<>();
        for (List<String> remote : all("remote")) {
            if (remote.size() < 2) {
                throw new IOException("remote without a host");
            }
            VpnConnection connection = new VpnConnection();
            connection.serverName = remote.get(1);
            connection.serverPort = remote.size() > 2 ? remote.get(2) : defaultPort;
            connection.useUdp = (remote.size() > 3 ? remote.get(3) : defaultProto).startsWith("udp");
            if (has("socks-proxy")) {
                connection.proxyType = VpnConnection.PROXY_SOCKS5;
            } else if (has("http-proxy")) {
                connection.proxyType = VpnConnection.PROXY_HTTP;
            }
            remotes.add(connection);
        }
        profile.connections = remotes.toArray(new VpnConnection[0]);
        profile.proxyOptions = has("http-proxy-option");

        profile.caCertificate = file("ca");
        profile.clientCertificate = file("cert");
        profile.clientKey = file("key");
        boolean pkcs12 = file("pkcs12") != null;
        if (has("auth-user-pass")) {
            profile.authType = pkcs12 ? VpnProfile.TYPE_USERPASS_PKCS12 : VpnProfile.TYPE_USERPASS_CERTIFICATES;
            String credentials = file("auth-user-pass");
            if (credentials != null && inlineFiles.containsKey("auth-user-pass")) {
                String[] lines = credentials.split("\n");
                profile.username = lines[0].trim();
                profile.password = lines.length > 1 ? lines[1].trim() : "";
            }
        } else if (file("secret") != null) {
            profile.authType = VpnProfile.TYPE_STATICKEYS;
        } else if (pkcs12) {
            profile.authType = VpnProfile.TYPE_PKCS12;
        }
        String tlsAuth = file("tls-auth") != null ? file("tls-auth") : file("tls-crypt");
        profile.useTlsAuth = tlsAuth != null;
        profile.tlsAuthFile = tlsAuth;
        profile.ignoreMissingCa = has("peer-fingerprint");

        if (has("tls-remote")) {
            profile.tlsRemoteEnabled = true;
            profile.tlsRemoteMode = 0;
        } else if (has("verify-x509-name")) {
            String type = arg("verify-x509-name", 2, "subject");
            profile.tlsRemoteEnabled = true;
            profile.tlsRemoteMode = type.equals("name") ? 3 : type.equals("name-prefix") ? 4 : 2;
        }

        profile.cipher = arg("cipher", 1, null);
        profile.dataCiphers = arg("data-ciphers", 1, arg("ncp-ciphers", 1, ""));
        profile.useLegacyProvider = all("providers").stream().anyMatch(o -> o.contains("legacy"));
        String compat = arg("compat-mode", 1, null);
        if (compat != null) {
            String[] v = (compat + ".0.0").split("\\.");
            profile.compatVersion = Integer.parseInt(v[0]) * 10000 + Integer.parseInt(v[1]) * 100 + Integer.parseInt(v[2]);
        }

        List<List<String>> ifconfig = all("ifconfig");
        profile.pullIpv4 = has("client") || has("pull") || ifconfig.isEmpty();
        if (!ifconfig.isEmpty() && ifconfig.get(0).size() > 2) {
            profile.ipv4Address = ifconfig.get(0).get(1) + "/" + prefixLength(ifconfig.get(0).get(2));
        }
        StringBuilder routes = new StringBuilder();
        StringBuilder excluded = new StringBuilder();
        for (List<String> route : all("route")) {
            if (route.size() < 2) {
                throw new IOException("route without a network");
            }
            String entry = route.get(1) + "/" + (route.size() > 2 ? prefixLength(route.get(2)) : 32);
            StringBuilder target = route.size() > 3 && route.get(3).equals("net_gateway") ? excluded : routes;
            target.append(target.length() == 0 ? "" : "\n").append(entry);
        }
        profile.customRoutes = routes.toString();
        profile.excludedRoutes = excluded.toString();
        profile.useDefaultRoute = has("redirect-gateway") || routes.length() == 0;
        return profile;
    }

    private boolean has(String name) {
        return !all(name).isEmpty() || inlineFiles.containsKey(name);
    }

    private List<List<String>> all(String name) {
        List<List<String>> found = new ArrayList<>();
        for (List<String> option : options) {
            if (option.get(0).equals(name)) {
                found.add(option);
            }
        }
        return found;
    }

    // Word index of the last line of the option, or the fallback.
    private String arg(String name, int index, String fallback) {
        List<List<String>> found = all(name);
        if (found.isEmpty() || found.get(found.size() - 1).size() <= index) {
            return fallback;
        }
        return found.get(found.size() - 1).get(index);
    }

    // An inline file's text, or the file name given on the option line.
    private String file(String name) {
        String inline = inlineFiles.get(name);
        return inline != null ? inline : arg(name, 1, null);
    }

    private static int prefixLength(String netmask) throws IOException {
        if (!VpnProfile.isIpv4(netmask)) {
            throw new IOException("bad netmask " + netmask);
        }
        long mask = 0;
        for (String octet : netmask.split("\\.")) {
            mask = (mask << 8) | Integer.parseInt(octet);
        }
        int len = Long.bitCount(mask);
        if (mask != ((0xffffffffL << (32 - len)) & 0xffffffffL)) {
            throw new IOException("netmask " + netmask + " is not contiguous");
        }
        return len;
    }

    // Splits an option line into words; double quotes group words and a backslash escapes the next
    // character; '#' or ';' outside quotes starts a comment.
    private static List<String> splitLine(String line, int lineNo) throws IOException {
        List<String> words = new ArrayList<>();
        StringBuilder word = new StringBuilder();
        boolean quoted = false;
        boolean inWord = false;
        for (int i = 0; i < line.length(); i++) {
            char ch = line.charAt(i);
            if (ch == '\\' && i + 1 < line.length()) {
                word.append(line.charAt(++i));
                inWord = true;
            } else if (ch == '"') {
                quoted = !quoted;
                inWord = true;
            } else if (!quoted && (ch == '#' || ch == ';')) {
                break;
            } else if (!quoted && Character.isWhitespace(ch)) {
                if (inWord) {
                    words.add(word.toString());
                    word.setLength(0);
                    inWord = false;
                }
            } else {
                word.append(ch);
                inWord = true;
            }
        }
        if (quoted) {
            throw new IOException("unclosed quote on line " + lineNo);
        }
        if (inWord) {
            words.add(word.toString());
        }
        return words;
    }
}
