// Stand-in for OkGo's HttpLoggingInterceptor: logs requests and responses at printLevel (coded 1
// NONE, 2 BASIC, 3 HEADERS, 4 BODY) with the java.util.logging level colorLevel.
package logging;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {
    public int printLevel = 1;
    public Level colorLevel = Level.INFO;
    private final Logger logger = Logger.getLogger("OkGo");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel <= 1) {
            return chain.proceed(request);
        }
        logger.log(colorLevel, "--> " + request.method() + " " + request.url());
        if (printLevel >= 3) {
            logger.log(colorLevel, request.headers().toString());
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log(colorLevel, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = (System.nanoTime() - start) / 1000000;
        logger.log(colorLevel, "<-- " + response.code() + " " + response.request().url() + " (" + tookMs + "ms)");
        if (printLevel >= 3) {
            logger.log(colorLevel, response.headers().toString());
        }
        // At BODY level this stub logs every response body as text and never the request body,
        // whereas OkGo logs plain-text request and response bodies and omits binary ones.
        if (printLevel >= 4 && response.body() != null) {
            ResponseBody body = response.body();
            MediaType type = body.contentType();
            String text = body.string();
            logger.log(colorLevel, "\tbody:" + text);
            return response.newBuilder().body(ResponseBody.create(text, type)).build();
        }
        return response;
    }
}
