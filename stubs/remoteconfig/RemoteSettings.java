// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: its executor, fetch handler and
// realtime listener registry. No backend: activate has nothing fetched to apply.
package remoteconfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import configfetch.FetchHandler;
import tasks.PendingTask;

public final class RemoteSettings {
    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    public final FetchHandler fetchHandler = new FetchHandler(executor);
    public final ConfigRealtimeHandler listenerRegistry = new ConfigRealtimeHandler();

    /** Applies the fetched values; the result says whether anything changed (never, here). */
    public PendingTask activate() {
        return PendingTask.forResult(Boolean.FALSE);
    }
}
