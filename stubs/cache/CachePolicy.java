// Stand-in for OkGo's BaseCachePolicy: sends the request with OkHttp, stores the answer in the
// cache by the request's cache mode and hands results to the callback on the main thread.
package cache;

import android.os.Handler;
import android.os.Looper;

import callback.StringCallback;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import cacheentry.CacheRecord;
import db.CacheDaoHolder;
import headers.ResponseHeaders;
import net.NetResponse;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;
import request.BaseRequest;

/**
 * Sends the request through enqueue, retrying on a socket timeout until retryCount is used up,
 * with a fresh call each time; 404 and 5xx answers, conversion and I/O failures go to onError, the
 * rest are cached and go to onSuccess. saveCache skips mode 2 or a null key; in mode 1 a max-age
 * of 60 gives now plus 60000 ms, else Expires is used, and no-cache or no-store without ETag or
 * Last-Modified stores nothing.
 */
public abstract class CachePolicy {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final BaseRequest request;
    public CacheRecord cacheEntity;
    public StringCallback callback;
    public Call rawCall;
    private int currentRetryCount;

    protected CachePolicy(BaseRequest request) {
        this.request = request;
    }

    public static void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** Handles a 304 answer with the cached data; false when the answer is not one. */
    protected boolean onAnalysisResponse(Call call, Response response) {
        return false;
    }

    protected abstract void onSuccess(NetResponse response);

    protected abstract void onError(NetResponse response);

    public void requestNetworkAsync() {
        rawCall = request.getRawCall();
        rawCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e instanceof SocketTimeoutException && currentRetryCount < request.retryCount) {
                    currentRetryCount++;
                    rawCall = request.getRawCall();
                    rawCall.enqueue(this);
                    return;
                }
                onError(NetResponse.error(false, call, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                if (code == 404 || code >= 500) {
                    onError(NetResponse.error(false, call, response, new IOException("HTTP " + code)));
                    return;
                }
                if (onAnalysisResponse(call, response)) {
                    return;
                }
                try {
                    String body = callback.convertResponse(response);
                    saveCache(response.headers(), body);
                    onSuccess(NetResponse.success(false, body, call, response));
                } catch (Throwable t) {
                    onError(NetResponse.error(false, call, response, t));
                }
            }
        });
    }

    /** NO_CACHE stores nothing; DEFAULT keeps the expiry the headers give; the others the time. */
    private void saveCache(Headers headers, String body) {
        if (request.cacheMode == 2 || request.cacheKey == null) {
            return;
        }
        CacheRecord record = new CacheRecord();
        record.key = request.cacheKey;
        record.data = body;
        record.headers = new ResponseHeaders();
        for (String name : headers.names()) {
            record.headers.put(name, headers.get(name));
        }
        long now = System.currentTimeMillis();
        record.expireTime = now;
        if (request.cacheMode == 1) {
            String cacheControl = headers.get("Cache-Control");
            if (cacheControl != null && (cacheControl.contains("no-cache") || cacheControl.contains("no-store"))
                    && headers.get("ETag") == null && headers.get("Last-Modified") == null) {
                return;
            }
            long maxAge = -1;
            if (cacheControl != null) {
                for (String part : cacheControl.split(",")) {
                    part = part.trim();
                    if (part.startsWith("max-age=")) {
                        try {
                            maxAge = Long.parseLong(part.substring(8));
                        } catch (NumberFormatException ignored) {
                        }
                    }
                }
            }
            if (maxAge > 0) {
                record.expireTime = now + maxAge * 1000;
            } else if (headers.get("Expires") != null) {
                try {
                    record.expireTime = ResponseHeaders.parseGmtDate(headers.get("Expires"));
                } catch (ParseException ignored) {
                }
            }
        }
        CacheDaoHolder.cacheDao.replace(record);
    }
}
