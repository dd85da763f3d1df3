/*
 * Measures download speed by streaming from the API's download endpoint for about two seconds. It
 * returns bytes per second as a Long, or -1 on failure or when nothing is measured. The OkHttp
 * call runs blocking inside invokeSuspend, with 3-second connect and read timeouts and no retry.
 * invoke() builds a fresh instance and runs it once, ignoring the scope argument.
 */
package app.callbacks;

import android.util.Log;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public final class SpeedTestCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public SpeedTestCoroutine(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        return new SpeedTestCoroutine(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(3L, unit);
        builder.readTimeout(3L, unit);
        // A dropped connection is not retried, so it ends the test with -1.
        builder.retryOnConnectionFailure(false);
        okhttp3.OkHttpClient client = builder.build();
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.url(api.ApiSettings.baseUrl() + "download?size=314572800");
        okhttp3.Request request = requestBuilder.build();
        long fallback = -1L;
        long speed;
        okhttp3.Response response = null;
        try {
            Log.d("NetworkTest", "测试网速：start");
            response = client.newCall(request).execute();
            Log.d("NetworkTest", "测试网速：execute");
            okhttp3.ResponseBody body = response.body();
            if (response.isSuccessful()) {
                Log.d("NetworkTest", "测试网速：Success");
                long startTime = System.currentTimeMillis();
                long elapsed = 0L;
                long total = 0L;
                // read for at most two seconds and count the received bytes
                while (elapsed <= 2000L) {
                    // A new 10240-byte buffer is allocated on each pass; each read returns at most
                    // that many bytes.
                    byte[] buffer = new byte[10240];
                    InputStream stream;
                    int read;
                    if (body != null && (stream = body.byteStream()) != null) {
                        read = stream.read(buffer);
                    } else {
                        read = -1;
                    }
                    if (read == -1) {
                        break;
                    }
                    // elapsed is updated after each read, so the last read can push it past 2000
                    // ms before the loop check ends it.
                    elapsed = System.currentTimeMillis() - startTime;
                    total += (long) read;
                }
                // 1000 * total is a long product, then divided as a float. For example, 5,000,000
                // bytes in 2000 ms gives 2,500,000. If the first read returns -1, total and
                // elapsed are both 0, 0f/0 is NaN, and the cast gives 0.
                speed = (long) ((float) (1000 * total) / elapsed);
                Log.d("NetworkTest",
                        "测试网速：" + speed + " 大小：" + total + " 时间：" + elapsed);
            } else {
                // A non-2xx response skips the read loop and counts as failure.
                speed = -1L;
            }
            // closes the rest of the download, so the server stops sending it
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
            speed = -1L;
            // a failed read skips the close above
            if (response != null) {
                response.close();
            }
        }
        // A speed of 0, such as the empty-body case above, becomes -1, so callers get -1 both for
        // failure and for no data.
        long measured = speed != 0L ? speed : fallback;
        Log.d("NetworkTest", "测试网速：end");
        // Boxed so it can be returned as the coroutine's Object result.
        return new Long(measured);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return createAndRun(p1, p2);
    }

    /**
     * o1 is ignored. invokeSuspend runs synchronously on the calling thread and its Long is
     * returned directly.
     */
    public final Object createAndRun(Object o1, Object o2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o2;
        return new SpeedTestCoroutine(continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
