// Stand-in for a Facebook SDK feature check: the callback and the feature it asks about.
package support;

public final class GateRequest {
    public final FeatureCallback callback;
    public final FeatureFlag flag;

    public GateRequest(FeatureCallback callback, FeatureFlag flag) {
        this.callback = callback;
        this.flag = flag;
    }
}
