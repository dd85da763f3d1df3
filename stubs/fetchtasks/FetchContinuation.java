// Stand-in for Firebase Remote Config's fetch step that runs after the cached values are read.
package fetchtasks;

import java.util.Map;

import configfetch.FetchHandler;
import tasks.PendingTask;
import tasks.TaskContinuation;

public final class FetchContinuation implements TaskContinuation {
    private final FetchHandler handler;
    private final long minimumFetchIntervalInSeconds;
    private final Map<String, String> headers;

    public FetchContinuation(FetchHandler handler, long minimumFetchIntervalInSeconds, Map<String, String> headers) {
        this.handler = handler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.headers = headers;
    }

    @Override
    public Object then(PendingTask cachedTask) {
        // The cached task is ignored here, whereas Remote Config's fetch step reads it to skip
        // fetching while the cached values are fresh.
        return handler.fetch(minimumFetchIntervalInSeconds, headers);
    }
}
