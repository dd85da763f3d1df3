// Stand-in for Tink's Key (bundled in Google Mobile Ads): what a primitive is built from.
package com.google.crypto.tink;

public abstract class Key {
}
