// Stand-in for a Google Mobile Ads internal interface: a supplier of one value.
package com.google.android.gms.internal.ads;

public interface ValueSupplier {
    Object get();
}
