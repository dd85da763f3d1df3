// Stand-in for a Google Mobile Ads internal marker interface (declares nothing the code calls).
package com.google.android.gms.internal.ads;

public interface AdsMarker {
}
