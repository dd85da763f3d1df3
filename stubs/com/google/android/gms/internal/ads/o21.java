// Stand-in for Tink's Parameters base class (bundled in Google Mobile Ads).
package com.google.android.gms.internal.ads;

public abstract class o21 {
}
