// Stand-in for a Tink key (bundled in Google Mobile Ads) that a primitive is built from.
package com.google.crypto.tink;

public final class PrimitiveKey extends Key {
}
