// Stand-in for Tink's ProtoParametersSerialization (bundled in Google Mobile Ads): parameters
// written as a key template.
package com.google.crypto.tink.internal;

import com.google.crypto.tink.proto.KeyTemplate;

public final class ProtoParametersSerialization {
    public final KeyTemplate keyTemplate;

    private ProtoParametersSerialization(KeyTemplate keyTemplate) {
        this.keyTemplate = keyTemplate;
    }

    public static ProtoParametersSerialization create(KeyTemplate keyTemplate) {
        return new ProtoParametersSerialization(keyTemplate);
    }
}
