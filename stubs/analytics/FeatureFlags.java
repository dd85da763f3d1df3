// Stand-in for the analytics SDK's feature flags the session code checks.
package analytics;

public final class FeatureFlags {
    public static final FeatureFlags APP_IN_BACKGROUND = new FeatureFlags("app_in_background");
    public static final FeatureFlags SESSION_REFERRER = new FeatureFlags("session_referrer");
    public static final FeatureFlags SESSION_RESET = new FeatureFlags("session_reset");

    public final String name;

    private FeatureFlags(String name) {
        this.name = name;
    }
}
