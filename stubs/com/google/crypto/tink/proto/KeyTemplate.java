// Stand-in for Tink's KeyTemplate proto (bundled in Google Mobile Ads): 1 type_url, 2 value,
// 3 output_prefix_type.
package com.google.crypto.tink.proto;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public final class KeyTemplate extends ProtoMessage {
    private String typeUrl = "";
    private byte[] value = new byte[0];
    private OutputPrefixType outputPrefixType;

    public static Builder newBuilder() {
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
            super(new KeyTemplate());
        }

        /**
         * Setters here return nothing, unlike protobuf's generated builders, which return the
         * builder so calls can be chained.
         */
        public void setTypeUrl(String typeUrl) {
            copyOnWrite();
            ((KeyTemplate) instance).typeUrl = typeUrl;
        }

        public void setValue(byte[] value) {
            copyOnWrite();
            ((KeyTemplate) instance).value = value.clone();
        }

        public void setOutputPrefixType(OutputPrefixType outputPrefixType) {
            copyOnWrite();
            ((KeyTemplate) instance).outputPrefixType = outputPrefixType;
        }
    }
}
