// Stand-in for Tink's ProtoParametersSerialization (bundled in Google Mobile Ads): parameters
// written as a key template.
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.proto.KeyTemplate;

public final class m51 {
    public final KeyTemplate keyTemplate;

    private m51(KeyTemplate keyTemplate) {
        this.keyTemplate = keyTemplate;
    }

    public static m51 a(KeyTemplate keyTemplate) {
        return new m51(keyTemplate);
    }
}
