// Stand-in for Tink's AesCtrHmacAeadKeyFormat proto (bundled in Google Mobile Ads):
// 1 aes_ctr_key_format, 2 hmac_key_format.
package com.google.crypto.tink.proto;

import java.io.ByteArrayOutputStream;

/**
 * A null set here is just left out of the bytes; Tink's setters throw NullPointerException.
 */
public final class AesCtrHmacAeadKeyFormat extends ProtoMessage {
    private AesCtrKeyFormat aesCtrKeyFormat;
    private HmacKeyFormat hmacKeyFormat;

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new AesCtrHmacAeadKeyFormat());
    }

    public static void setAesCtrKeyFormat(AesCtrHmacAeadKeyFormat m, AesCtrKeyFormat aesCtrKeyFormat) {
        m.aesCtrKeyFormat = aesCtrKeyFormat;
    }

    public static void setHmacKeyFormat(AesCtrHmacAeadKeyFormat m, HmacKeyFormat hmacKeyFormat) {
        m.hmacKeyFormat = hmacKeyFormat;
    }

    @Override
    void writeFields(ByteArrayOutputStream out) {
        message(out, 1, aesCtrKeyFormat);
        message(out, 2, hmacKeyFormat);
    }
}
