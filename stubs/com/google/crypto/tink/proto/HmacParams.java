// Stand-in for Tink's HmacParams proto (bundled in Google Mobile Ads): 1 hash, 2 tag_size.
package com.google.crypto.tink.proto;

import java.io.ByteArrayOutputStream;

public final class HmacParams extends ProtoMessage {
    private HashType hash;
    private int tagSize;

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new HmacParams());
    }

    public static void setHash(HmacParams m, HashType hash) {
        m.hash = hash;
    }

    public static void setTagSize(HmacParams m, int tagSize) {
        m.tagSize = tagSize;
    }

    @Override
    void writeFields(ByteArrayOutputStream out) {
        // Unset hash writes 0, Tink's UNKNOWN_HASH, absent from this enum.
        varint(out, 1, hash == null ? 0 : hash.number);
        varint(out, 2, tagSize);
    }
}
