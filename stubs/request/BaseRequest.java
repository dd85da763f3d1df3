// Stand-in for OkGo's Request/GetRequest (com.lzy.okgo.request.base.Request): a GET of one URL
// with parameters, headers, cache mode (coded 1 DEFAULT, 2 NO_CACHE, 3 REQUEST_FAILED_READ_CACHE,
// 4 IF_NONE_CACHE_REQUEST, 5 FIRST_CACHE_THEN_REQUEST; 0 = not set) and callback, sent with the
// client of app.okgo.HttpManager.
package request;

import callback.StringCallback;

import java.util.List;
import java.util.Map;

import app.okgo.HttpManager;
import headers.ResponseHeaders;
import okhttp3.Call;
import okhttp3.Request;
import util.UrlUtils;

public class BaseRequest {
    public final String url;
    public final String baseUrl;
    public String cacheKey;
    public int cacheMode;
    public long cacheTime;
    public int retryCount;
    public final HttpParams params = new HttpParams();
    public final ResponseHeaders headers = new ResponseHeaders();
    public StringCallback callback;

    public BaseRequest(String url) {
        this.url = url;
        this.baseUrl = url;
        HttpManager manager = HttpManager.instance;
        this.retryCount = manager.mRetryCount;
        this.cacheMode = manager.mCacheMode;
        this.cacheTime = manager.mCacheTime;
    }

    public BaseRequest addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public Call getRawCall() {
        Request.Builder builder = new Request.Builder().url(UrlUtils.buildUrl(url, params.urlParams));
        for (Map.Entry<String, String> header : headers.values.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return HttpManager.instance.mOkHttpClient.newCall(builder.get().build());
    }
}
