// Stand-in for Tink's AesCtrHmacAeadParameters.HashType (bundled in Google Mobile Ads).
package com.google.android.gms.internal.ads;

public final class f31 {
    public static final f31 b = new f31("SHA1");
    public static final f31 c = new f31("SHA224");
    public static final f31 d = new f31("SHA256");
    public static final f31 e = new f31("SHA384");
    public static final f31 f = new f31("SHA512");

    private final String name;

    private f31(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
