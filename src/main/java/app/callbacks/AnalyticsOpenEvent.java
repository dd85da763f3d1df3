package app.callbacks;

import analytics.EventTracker;

/**
 * Shared instance that logs A_open_show and ignores its argument.
 */
public final class AnalyticsOpenEvent extends jb.k_2 implements ib.k_2 {
    public static final AnalyticsOpenEvent INSTANCE = new AnalyticsOpenEvent();

    public AnalyticsOpenEvent() {
        super(1);
    }

    @Override
    public final Object invoke(Object o1) {
        EventTracker.get().log(null, "A_open_show");
        return ya.o_2.a;
    }
}
