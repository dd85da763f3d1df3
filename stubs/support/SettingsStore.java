// Stand-in for the Facebook SDK's app-settings manager: settings kept per app id (none fetched);
// refresh() tells each listener.
package support;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SettingsStore {
    public static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public static final Map<String, AppSettings> stored = new HashMap<>();

    public interface Listener {
        void onSettingsLoaded();
    }

    public static void refresh() {
        for (Listener listener : listeners) {
            listener.onSettingsLoaded();
        }
    }

    public static AppSettings query(String applicationId, boolean forceRequest) {
        return stored.get(applicationId);
    }
}
