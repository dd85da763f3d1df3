/*
 * Runs one blocking download over OkHttp on the calling thread. It asks the API's download
 * endpoint for a large body, reads it in 10240-byte chunks for about two seconds, and turns the
 * bytes read and the time taken into a Long. createAndRun returns that Long, unlike the Unit
 * returned by the other coroutine bodies in this package.
 */
package app.callbacks;

import android.util.Log;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * Measures download throughput in bytes per second for the network-test page's retest. It returns
 * -1 on an exception, on an unsuccessful response, or on a zero result.
 */
public final class SpeedRetestCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public SpeedRetestCoroutine(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SpeedRetestCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return createAndRun(p1, p2);
    }

    public final Object createAndRun(Object obj, Object obj2) {
        return new SpeedRetestCoroutine((kotlin.coroutines.Continuation) obj2).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Connect and read each time out after 3 seconds and no retry is made, so a stalled server
        // ends in the catch branch with -1.
        builder.connectTimeout(3L, timeUnit);
        builder.readTimeout(3L, timeUnit);
        builder.retryOnConnectionFailure(false);
        okhttp3.OkHttpClient client = builder.build();
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.url(api.ApiSettings.baseUrl() + "download?size=314572800");
        okhttp3.Request request = requestBuilder.build();
        long size;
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
                long totalBytes = 0L;
                // elapsed is updated only after a successful read, so the loop ends at end of
                // stream or on the first read that finishes more than 2000 ms after startTime.
                while (elapsed <= 2000L) {
                    byte[] buffer = new byte[10240];
                    InputStream stream = body != null ?
                            body.byteStream() : null;

                    long read = stream != null ? stream.read(buffer) : -1L;

                    if (read == -1L) {
                        break;
                    }
                    elapsed = System.currentTimeMillis() - startTime;
                    totalBytes += read;
                }
                // Example: 5,000,000 bytes in 2001 ms give 5,000,000,000 / 2001, about 2,498,750
                // bytes per second. If the first read returns -1, elapsed and totalBytes stay 0;
                // 0/0 in float is NaN, which casts to 0 and becomes -1 below.
                size = (long) ((float) (1000 * totalBytes) / elapsed);
                Log.d("NetworkTest", "测试网速：" + size + " 大小：" + totalBytes + " 时间：" + elapsed);
            } else {
                size = -1L;
            }
            // Closing happens on both successful and unsuccessful responses.
            if (body != null) {
                body.close();
            }
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
            size = -1L;
            // a failed read skips the closes above
            if (response != null) {
                response.close();
            }
        }
        long value = size;
        if (value == 0L) {
            value = -1L;
        }
        Log.d("NetworkTest", "测试网速：end");
        return Long.valueOf(value);
    }
}
