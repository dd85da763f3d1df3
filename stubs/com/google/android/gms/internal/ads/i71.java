// Stand-in for Tink's AesCtrParams proto (bundled in Google Mobile Ads): 1 iv_size.
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;

public final class i71 extends ProtoMessage {
    private int ivSize;

    public static ProtoBuilder w() {
        return new ProtoBuilder(new i71());
    }

    public static void z(i71 m, int ivSize) {
        m.ivSize = ivSize;
    }

    @Override
    void writeFields(ByteArrayOutputStream out) {
        varint(out, 1, ivSize);
    }
}
