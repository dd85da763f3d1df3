// Stand-in for Tink's AesCtrHmacAeadParameters.Variant (bundled in Google Mobile Ads).
package com.google.android.gms.internal.ads;

public final class g31 {
    public static final g31 b = new g31("TINK");
    public static final g31 c = new g31("CRUNCHY");
    public static final g31 d = new g31("NO_PREFIX");

    private final String name;

    private g31(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
