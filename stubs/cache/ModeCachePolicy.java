// Stand-in for OkGo's five cache policies in one class; policyType 0 DEFAULT, 1
// IF_NONE_CACHE_REQUEST, 2 NO_CACHE, 3 FIRST_CACHE_THEN_REQUEST, 4 REQUEST_FAILED_READ_CACHE.
package cache;

import net.NetResponse;
import okhttp3.Call;
import okhttp3.Response;
import request.BaseRequest;

/**
 * Only DEFAULT handles 304, from cacheEntity; policy 4 turns an error into onCacheSuccess when
 * cacheEntity exists; results reach the callback on the main thread, then onFinish.
 */
public class ModeCachePolicy extends CachePolicy {
    public final int policyType;

    public ModeCachePolicy(BaseRequest request, int policyType) {
        super(request);
        this.policyType = policyType;
    }

    @Override
    protected boolean onAnalysisResponse(Call call, Response response) {
        if (policyType != 0 || response.code() != 304) {
            return false;
        }
        if (cacheEntity == null) {
            onError(NetResponse.error(true, call, response, new IllegalStateException(
                    "the http response code is 304, but the cache with cacheKey = " + request.cacheKey + " is null or expired!")));
        } else {
            NetResponse cached = NetResponse.success(true, cacheEntity.data, call, response);
            runOnMainThread(() -> {
                callback.onCacheSuccess(cached);
                callback.onFinish();
            });
        }
        return true;
    }

    @Override
    protected void onSuccess(NetResponse response) {
        runOnMainThread(() -> {
            callback.onSuccess(response);
            callback.onFinish();
        });
    }

    @Override
    protected void onError(NetResponse response) {
        runOnMainThread(() -> {
            if (policyType == 4 && cacheEntity != null) {
                callback.onCacheSuccess(NetResponse.success(true, cacheEntity.data, response.rawCall, null));
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
