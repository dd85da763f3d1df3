// Stand-in for Firebase Remote Config's realtime handler: the registered update listeners and the
// realtime connection.
package remoteconfig;

import java.util.LinkedHashSet;
import java.util.Set;

import configfetch.RealtimeConnection;

public final class ConfigRealtimeHandler {
    public final Set<Object> listeners = new LinkedHashSet<>();
    public final RealtimeConnection connection = new RealtimeConnection();
}
