// Stand-in for the Facebook SDK's gatekeeper check: answers the callback from the feature registry.
package support;

public final class FeatureGate {
    public static void check(GateRequest request) {
        request.callback.onResult(FeatureRegistry.isEnabled(request.flag));
    }
}
