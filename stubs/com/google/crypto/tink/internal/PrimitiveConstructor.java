// Stand-in for Tink's PrimitiveConstructor (bundled in Google Mobile Ads): its
// PrimitiveConstructionFunction, which builds a primitive from a key.
package com.google.crypto.tink.internal;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public abstract class PrimitiveConstructor {
    public interface PrimitiveConstructionFunction {
        Object constructPrimitive(Key key) throws GeneralSecurityException;
    }
}
