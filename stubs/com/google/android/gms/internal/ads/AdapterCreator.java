// Stand-in for Google Mobile Ads' mediation adapter creator: the stand-in serves every ad itself.
package com.google.android.gms.internal.ads;

public final class AdapterCreator {
}
