// Stand-in for a Tink primitive (bundled in Google Mobile Ads) built from its key.
package com.google.crypto.tink;

public final class KeyPrimitive {
    public final PrimitiveKey key;

    public KeyPrimitive(PrimitiveKey key) {
        this.key = key;
    }
}
