// Stand-in for Tink's AesCtrKeyFormat proto (bundled in Google Mobile Ads): 1 params, 2 key_size.
package com.google.crypto.tink.proto;

import java.io.ByteArrayOutputStream;

/**
 * Null params are left out of the bytes; Tink's setter throws NullPointerException.
 */
public final class AesCtrKeyFormat extends ProtoMessage {
    private AesCtrParams params;
    private int keySize;

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new AesCtrKeyFormat());
    }

    public static void setParams(AesCtrKeyFormat m, AesCtrParams params) {
        m.params = params;
    }

    public static void setKeySize(AesCtrKeyFormat m, int keySize) {
        m.keySize = keySize;
    }

    @Override
    void writeFields(ByteArrayOutputStream out) {
        message(out, 1, params);
        varint(out, 2, keySize);
    }
}
