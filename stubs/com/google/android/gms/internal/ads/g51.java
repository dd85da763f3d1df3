// Stand-in for a Google Mobile Ads internal interface: Tink's primitive constructor.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface g51 {
    Object M(keys.KeySource key) throws GeneralSecurityException;
}
