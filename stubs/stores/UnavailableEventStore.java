// Stand-in for Crashlytics' UnavailableAnalyticsEventLogger, its event logger while analytics is
// unavailable: it logs that the event is skipped. The int is a kind that selects nothing here.
package stores;

import android.os.Bundle;
import android.util.Log;

public final class UnavailableEventStore implements EventStore {
    public UnavailableEventStore(int kind) {
    }

    @Override
    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
