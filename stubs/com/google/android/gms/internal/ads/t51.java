// Stand-in for a Tink key (bundled in Google Mobile Ads) that a primitive is built from.
package com.google.android.gms.internal.ads;

public final class t51 implements keys.KeySource {
}
