// Stand-in for the start runnable of OkGo's DEFAULT, NO_CACHE and REQUEST_FAILED_READ_CACHE
// policies (ids 25, 26, 27): reports the start, then sends the request.
package runner;

import cache.CachePolicy;

public final class RequestTask implements Runnable {
    private final CachePolicy policy;

    public RequestTask(int id, CachePolicy policy) {
        this.policy = policy;
    }

    @Override
    public void run() {
        policy.callback.onStart(policy.request);
        policy.requestNetworkAsync();
    }
}
