// Stand-in for Crashlytics' analytics event logger while analytics is unavailable: it logs that the
// event is skipped. The int is the merged class's kind and selects nothing here.
package stores;

import android.os.Bundle;
import android.util.Log;

public final class NavigationHelper implements EventStore {
    public NavigationHelper(int kind) {
    }

    @Override
    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
