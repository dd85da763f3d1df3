// Stand-in for Tink's AesCtrKeyFormat proto (bundled in Google Mobile Ads): 1 params, 2 key_size.
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;

public final class g71 extends ProtoMessage {
    private i71 params;
    private int keySize;

    public static ProtoBuilder w() {
        return new ProtoBuilder(new g71());
    }

    public static void B(g71 m, i71 params) {
        m.params = params;
    }

    public static void C(g71 m, int keySize) {
        m.keySize = keySize;
    }

    @Override
    void writeFields(ByteArrayOutputStream out) {
        message(out, 1, params);
        varint(out, 2, keySize);
    }
}
