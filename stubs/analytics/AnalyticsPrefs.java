// Stand-in for the analytics SDK's stored state (kept in memory): a session starts after 30
// minutes without activity.
package analytics;

/**
 * These values live only in fields, so they reset with the process, whereas the SDK's stored state
 * persists across app launches.
 */
public class AnalyticsPrefs {
    public long sessionTimeoutMillis = 30 * 60 * 1000L;
    public final Flag sessionPending = new Flag();
    public final LongValue lastActivity = new LongValue();
    public final LongValue sessionId = new LongValue();
    public final StringValue referrer = new StringValue();

    public boolean shouldStartSession(long timeMillis) {
        return timeMillis - lastActivity.getLong() > sessionTimeoutMillis;
    }

    public static final class Flag {
        private boolean value;

        public void setFlag(boolean value) {
            this.value = value;
        }

        public boolean getFlag() {
            return value;
        }
    }

    public static final class LongValue {
        private long value;

        public void setLong(long value) {
            this.value = value;
        }

        public long getLong() {
            return value;
        }
    }

    public static final class StringValue {
        private String value;

        public void setString(String value) {
            this.value = value;
        }

        public String getString() {
            return value;
        }
    }
}
