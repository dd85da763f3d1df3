// Stand-in for a Google Mobile Ads internal value that an options builder can be created from;
// nothing reads it.
package com.google.android.gms.internal.ads;

public final class AdOptionsSource {
}
