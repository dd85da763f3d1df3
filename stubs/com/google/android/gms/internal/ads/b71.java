// Stand-in for Tink's AesCtrHmacAeadKeyFormat proto (bundled in Google Mobile Ads):
// 1 aes_ctr_key_format, 2 hmac_key_format.
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;

public final class b71 extends ProtoMessage {
    private g71 aesCtrKeyFormat;
    private e81 hmacKeyFormat;

    public static ProtoBuilder v() {
        return new ProtoBuilder(new b71());
    }

    public static void A(b71 m, g71 aesCtrKeyFormat) {
        m.aesCtrKeyFormat = aesCtrKeyFormat;
    }

    public static void B(b71 m, e81 hmacKeyFormat) {
        m.hmacKeyFormat = hmacKeyFormat;
    }

    @Override
    void writeFields(ByteArrayOutputStream out) {
        message(out, 1, aesCtrKeyFormat);
        message(out, 2, hmacKeyFormat);
    }
}
