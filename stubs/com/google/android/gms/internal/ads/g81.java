// Stand-in for Tink's HmacParams proto (bundled in Google Mobile Ads): 1 hash, 2 tag_size.
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;

public final class g81 extends ProtoMessage {
    private a81 hash;
    private int tagSize;

    public static ProtoBuilder x() {
        return new ProtoBuilder(new g81());
    }

    public static void A(g81 m, a81 hash) {
        m.hash = hash;
    }

    public static void B(g81 m, int tagSize) {
        m.tagSize = tagSize;
    }

    @Override
    void writeFields(ByteArrayOutputStream out) {
        varint(out, 1, hash == null ? 0 : hash.number);
        varint(out, 2, tagSize);
    }
}
