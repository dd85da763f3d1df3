// Stand-in for OkGo's CacheCall: picks the cache policy for the request's cache mode.
package common;

import cache.ModeCachePolicy;
import request.BaseRequest;

public class RequestCall {
    public final ModeCachePolicy policy;

    public RequestCall(BaseRequest request) {
        int policyType;
        switch (request.cacheMode) {
            case 1:
                policyType = 0;
                break;
            case 3:
                policyType = 4;
                break;
            case 4:
                policyType = 1;
                break;
            case 5:
                policyType = 3;
                break;
            default:
                policyType = 2;
                break;
        }
        policy = new ModeCachePolicy(request, policyType);
    }
}
