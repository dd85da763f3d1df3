// Stand-in for Tink's OutputPrefixType proto enum (bundled in Google Mobile Ads), with its wire numbers.
package com.google.android.gms.internal.ads;

public enum c91 {
    TINK(1), RAW(3), CRUNCHY(4);

    final int number;

    c91(int number) {
        this.number = number;
    }
}
