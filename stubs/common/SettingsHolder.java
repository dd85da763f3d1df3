// Stand-in for Crashlytics' settings provider: the per-session event limit (8 unless set).
package common;

public class SettingsHolder {
    private final Settings settings = new Settings();

    public Settings getSettings() {
        return settings;
    }

    public static final class Settings {
        public final SessionData sessionData = new SessionData();
    }

    public static final class SessionData {
        public int maxEvents = 8;
    }
}
