// Stand-in for Google Mobile Ads' switches read with value(): initialization on the primary or the
// secondary background executor, and app-open loading in the background; all off in the stand-in.
package com.google.android.gms.internal.ads;

public final class FeatureSwitch {
    public static final FeatureSwitch INIT_ON_PRIMARY_EXECUTOR = new FeatureSwitch(Boolean.FALSE);
    public static final FeatureSwitch INIT_ON_SECONDARY_EXECUTOR = new FeatureSwitch(Boolean.FALSE);
    public static final FeatureSwitch APP_OPEN_LOAD_IN_BACKGROUND = new FeatureSwitch(Boolean.FALSE);

    private final Object value;

    private FeatureSwitch(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
