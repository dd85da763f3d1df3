// Stand-in for Firebase Analytics' event client as the ad code calls it: hands each event to the
// FirebaseAnalytics stand-in (which sends nothing and logs it).
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import nav.NavigationHelper;

public final class AnalyticsTracker {
    private static final AnalyticsTracker instance = new AnalyticsTracker();

    public static AnalyticsTracker getInstance() {
        return instance;
    }

    // The Firebase client itself, for callers that log through it.
    public static FirebaseAnalytics getAnalytics() {
        return FirebaseAnalytics.getInstance(NavigationHelper.getContext());
    }

    public void logEvent(Bundle params, String name) {
        FirebaseAnalytics.getInstance(NavigationHelper.getContext()).logEvent(name, params);
    }
}
