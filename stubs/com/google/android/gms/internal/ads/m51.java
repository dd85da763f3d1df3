// Stand-in for Tink's ProtoParametersSerialization (bundled in Google Mobile Ads): parameters
// written as a key template.
package com.google.android.gms.internal.ads;

public final class m51 {
    public final l81 keyTemplate;

    private m51(l81 keyTemplate) {
        this.keyTemplate = keyTemplate;
    }

    public static m51 a(l81 keyTemplate) {
        return new m51(keyTemplate);
    }
}
