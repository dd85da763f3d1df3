// Stand-in for Tink's HmacKeyFormat proto (bundled in Google Mobile Ads): 1 params, 2 key_size.
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;

public final class e81 extends ProtoMessage {
    private g81 params;
    private int keySize;

    public static ProtoBuilder w() {
        return new ProtoBuilder(new e81());
    }

    public static void B(e81 m, g81 params) {
        m.params = params;
    }

    public static void C(e81 m, int keySize) {
        m.keySize = keySize;
    }

    @Override
    void writeFields(ByteArrayOutputStream out) {
        message(out, 1, params);
        varint(out, 2, keySize);
    }
}
