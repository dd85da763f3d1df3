// Stand-in for Tink's ParametersSerializer (bundled in Google Mobile Ads): its
// ParametersSerializationFunction, which writes parameters out.
package com.google.crypto.tink.internal;

import com.google.crypto.tink.Parameters;

import java.security.GeneralSecurityException;

public abstract class ParametersSerializer {
    public interface ParametersSerializationFunction {
        ProtoParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException;
    }
}
