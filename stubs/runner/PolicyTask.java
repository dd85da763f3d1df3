// Stand-in for the start runnable of OkGo's IF_NONE_CACHE_REQUEST (12) and
// FIRST_CACHE_THEN_REQUEST (13) policies: a cached answer is handed on first; 12 then stops, 13
// also sends the request.
package runner;

import cache.CachePolicy;
import cacheentry.CacheRecord;
import net.NetResponse;

public final class PolicyTask implements Runnable {
    private final CachePolicy policy;
    private final int id;
    private final CacheRecord cache;

    public PolicyTask(CachePolicy policy, int id, CacheRecord cache) {
        this.policy = policy;
        this.id = id;
        this.cache = cache;
    }

    @Override
    public void run() {
        policy.callback.onStart(policy.request);
        if (cache != null) {
            policy.callback.onCacheSuccess(NetResponse.success(true, cache.data, null, null));
            if (id == 12) {
                policy.callback.onFinish();
                return;
            }
        }
        policy.requestNetworkAsync();
    }
}
