// Stand-in for the protobuf-lite message base of the Tink protos bundled in Google Mobile Ads: fields
// are written in the protobuf wire format (varints and length-delimited fields, defaults left out).
package com.google.crypto.tink.proto;

import java.io.ByteArrayOutputStream;

public abstract class ProtoMessage implements Cloneable {

    abstract void writeFields(ByteArrayOutputStream out);

    /** The message's bytes in the protobuf wire format. */
    public final byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeFields(out);
        return out.toByteArray();
    }

    final ProtoMessage copy() {
        try {
            return (ProtoMessage) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    static void varint(ByteArrayOutputStream out, int field, long value) {
        if (value == 0) return;
        raw(out, field << 3);
        raw(out, value);
    }

    static void bytes(ByteArrayOutputStream out, int field, byte[] value) {
        if (value == null || value.length == 0) return;
        raw(out, (field << 3) | 2);
        raw(out, value.length);
        out.write(value, 0, value.length);
    }

    static void message(ByteArrayOutputStream out, int field, ProtoMessage value) {
        if (value == null) return;
        byte[] b = value.toByteArray();
        raw(out, (field << 3) | 2);
        raw(out, b.length);
        out.write(b, 0, b.length);
    }

    private static void raw(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }
}
