// Stand-in for Tink's Parameters base class (bundled in Google Mobile Ads).
package com.google.crypto.tink;

public abstract class Parameters {
}
