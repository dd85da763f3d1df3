// Stand-in for Tink's AesCtrParams proto (bundled in Google Mobile Ads): 1 iv_size.
package com.google.crypto.tink.proto;

import java.io.ByteArrayOutputStream;

public final class AesCtrParams extends ProtoMessage {
    private int ivSize;

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new AesCtrParams());
    }

    public static void setIvSize(AesCtrParams m, int ivSize) {
        m.ivSize = ivSize;
    }

    @Override
    void writeFields(ByteArrayOutputStream out) {
        varint(out, 1, ivSize);
    }
}
