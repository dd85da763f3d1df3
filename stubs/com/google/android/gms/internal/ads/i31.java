// Stand-in for Tink's AesCtrHmacAeadParameters (bundled in Google Mobile Ads): a AES key size,
// b HMAC key size, c IV size, d tag size (bytes), e variant, f HMAC hash type.
package com.google.android.gms.internal.ads;

public final class i31 extends o21 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;
    public final g31 e;
    public final f31 f;

    public i31(int a, int b, int c, int d, g31 e, f31 f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
