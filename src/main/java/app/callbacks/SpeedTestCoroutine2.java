package app.callbacks;

import android.util.Log;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * Measures download throughput in bytes per second. It returns -1 on an exception, on an
 * unsuccessful response, or on a zero result.
 */
public final class SpeedTestCoroutine2 extends eb.h_2 implements ib.n_2 {

    public SpeedTestCoroutine2(cb.e_2 continuation) {
        super(2, continuation);
    }

    @Override
    public final cb.e_2 create(Object obj, cb.e_2 continuation) {
        return new SpeedTestCoroutine2(continuation);
    }

    @Override
    public final Object w(Object obj, Object obj2) {
        return new SpeedTestCoroutine2((cb.e_2) obj2).invokeSuspend(ya.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        zd.x_2.o0(obj);
        ie.a0_2 builder = new ie.a0_2();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.a(3L, timeUnit);
        builder.b(3L, timeUnit);
        builder.f = false;
        ie.b0_2 client = new ie.b0_2(builder);
        ie.d0_2 requestBuilder = new ie.d0_2();
        // Asks for 314572800 bytes (300 MiB), but only about two seconds of data are read.
        requestBuilder.e("https://speed.cloudflare.com/__down?during=download&bytes=314572800");
        ie.e0_2 request = requestBuilder.a();
        long size;
        try {
            Log.d("NetworkTest", "测试网速：start");
            ie.k0_2 response = new me.i_2(client, request, false).d();
            Log.d("NetworkTest", "测试网速：execute");
            ie.o0_2 body = response.L;
            if (response.c()) {
                Log.d("NetworkTest", "测试网速：Success");
                long startTime = System.currentTimeMillis();
                long elapsed = 0L;
                long totalBytes = 0L;
                // Reads 10,240-byte chunks until more than 2,000 ms have passed or the stream
                // ends. elapsed is updated only after a successful read.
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
                // Example: 5,000,000 bytes in 2,000 ms gives 1000 × 5,000,000 / 2,000 = 2,500,000
                // bytes per second.
                size = (long) ((float) (1000 * totalBytes) / elapsed);
                Log.d("NetworkTest", "测试网速：" + size + " 大小：" + totalBytes + " 时间：" + elapsed);
            } else {
                size = -1L;
            }
            if (body != null) {
                body.close();
            }
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
            size = -1L;
        }
        long value = size;
        // Zero is mapped to -1 so callers have a single failure value.
        if (value == 0L) {
            value = -1L;
        }
        Log.d("NetworkTest", "测试网速：end");
        return Long.valueOf(value);
    }
}
