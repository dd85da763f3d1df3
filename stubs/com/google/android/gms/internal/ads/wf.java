// Stand-in for Google Mobile Ads' switch values read with l(); all off in the stand-in.
package com.google.android.gms.internal.ads;

public final class wf {
    public static final wf a = new wf(Boolean.FALSE);
    public static final wf b = new wf(Boolean.FALSE);
    public static final wf d = new wf(Boolean.FALSE);

    private final Object value;

    private wf(Object value) {
        this.value = value;
    }

    public Object l() {
        return value;
    }
}
