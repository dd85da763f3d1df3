// Stand-in for the analytics SDK's core: its parts, its enabled switch and its feature flags.
package analytics;

import java.util.HashSet;
import java.util.Set;

/**
 * Parts are fields made up front, so the checks throw only if a part is nulled; isFlagEnabled
 * ignores appId and reads enabledFlags.
 */
public class AnalyticsCore {
    public AnalyticsPrefs prefs = new AnalyticsPrefs();
    public final Object clock = new Object();
    public Logger logger = new Logger();
    public EventRecorder recorder = new EventRecorder();
    public final Config config = new Config();
    public boolean enabled = true;
    private final SessionHelper sessionHelper = new SessionHelper();

    public boolean isEnabled() {
        return enabled;
    }

    public SessionHelper getSessionHelper() {
        return sessionHelper;
    }

    public static void checkPrefs(AnalyticsPrefs prefs) {
        check(prefs);
    }

    public static void checkLogger(Logger logger) {
        check(logger);
    }

    public static void checkRecorder(EventRecorder recorder) {
        check(recorder);
    }

    private static void check(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static final class Config {
        public final Set<FeatureFlags> enabledFlags = new HashSet<>();

        public boolean isFlagEnabled(String appId, FeatureFlags flag) {
            return enabledFlags.contains(flag);
        }
    }

    public static final class SessionHelper {
        public int newSessions;

        public void onNewSession() {
            newSessions++;
        }
    }
}
