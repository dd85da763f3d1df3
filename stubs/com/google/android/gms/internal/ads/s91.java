// Stand-in for a Tink primitive (bundled in Google Mobile Ads) built from its key.
package com.google.android.gms.internal.ads;

public final class s91 {
    public final t51 key;

    public s91(t51 key) {
        this.key = key;
    }
}
