// Stand-in for Tink's HashType proto enum (bundled in Google Mobile Ads), with its wire numbers.
package com.google.crypto.tink.proto;

public enum HashType {
    SHA1(1), SHA384(2), SHA256(3), SHA512(4), SHA224(5);

    final int number;

    HashType(int number) {
        this.number = number;
    }
}
