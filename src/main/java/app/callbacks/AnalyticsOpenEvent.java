/*
 * Singleton one-argument callback that ignores its argument and logs "A_open_show" with no
 * parameters to Firebase Analytics, using the navigation helper's context.
 */
package app.callbacks;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsOpenEvent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final AnalyticsOpenEvent INSTANCE = new AnalyticsOpenEvent();

    public AnalyticsOpenEvent() {
        super(1);
    }

    @Override
    public final Object invoke(Object o1) {
        FirebaseAnalytics.getInstance(nav.NavigationHelper.getContext()).logEvent("A_open_show", null);
        return kotlin.Unit.INSTANCE;
    }
}
