// Stand-in for a Google Mobile Ads internal interface: Tink's parameters serializer.
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.Parameters;

import java.security.GeneralSecurityException;

public interface e51 {
    m51 h0(Parameters parameters) throws GeneralSecurityException;
}
