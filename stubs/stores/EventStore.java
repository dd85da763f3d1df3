// Stand-in for Crashlytics' analytics event logger.
package stores;

import android.os.Bundle;

public interface EventStore {
    void logEvent(String name, Bundle params);
}
