// Stand-in for Firebase Remote Config's fetch handler: there is no backend (no network), so a
// fetch completes with nothing new and the app keeps its defaults.
package configfetch;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import tasks.PendingTask;

public final class FetchHandler {
    /** Twelve hours, in seconds. */
    public static final long defaultFetchInterval = 12L * 60 * 60;

    public final Executor executor;
    public final Cache fetchedCache = new Cache();
    public final MetadataStore metadata = new MetadataStore();
    public final Map<String, String> customHeaders = new HashMap<>();

    public FetchHandler(Executor executor) {
        this.executor = executor;
    }

    /** Fetches the template; the stand-in has none to fetch and answers with no response. */
    public PendingTask fetch(long minimumFetchIntervalInSeconds, Map<String, String> headers) {
        return PendingTask.forResult(null);
    }

    /** The values fetched earlier: none in the stand-in. */
    public static final class Cache {
        public PendingTask getTask() {
            return PendingTask.forResult(null);
        }
    }
}
