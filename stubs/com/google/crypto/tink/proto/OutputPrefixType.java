// Stand-in for Tink's OutputPrefixType proto enum (bundled in Google Mobile Ads), with its wire numbers.
package com.google.crypto.tink.proto;

public enum OutputPrefixType {
    TINK(1), RAW(3), CRUNCHY(4);

    final int number;

    OutputPrefixType(int number) {
        this.number = number;
    }
}
