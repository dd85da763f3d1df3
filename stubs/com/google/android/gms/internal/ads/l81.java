// Stand-in for Tink's KeyTemplate proto (bundled in Google Mobile Ads): 1 type_url, 2 value,
// 3 output_prefix_type; its builder sets them with j, k and i.
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public final class l81 extends ProtoMessage {
    private String typeUrl = "";
    private byte[] value = new byte[0];
    private c91 outputPrefixType;

    public static Builder v() {
        return new Builder();
    }

    @Override
    void writeFields(ByteArrayOutputStream out) {
        bytes(out, 1, typeUrl.getBytes(StandardCharsets.UTF_8));
        bytes(out, 2, value);
        varint(out, 3, outputPrefixType == null ? 0 : outputPrefixType.number);
    }

    public static final class Builder extends ProtoBuilder {
        Builder() {
            super(new l81());
        }

        public void j(String typeUrl) {
            h();
            ((l81) b).typeUrl = typeUrl;
        }

        public void k(byte[] value) {
            h();
            ((l81) b).value = value.clone();
        }

        public void i(c91 outputPrefixType) {
            h();
            ((l81) b).outputPrefixType = outputPrefixType;
        }
    }
}
