// Stand-in for the Facebook SDK's feature-check callback.
package support;

public interface FeatureCallback {
    void onResult(boolean enabled);
}
