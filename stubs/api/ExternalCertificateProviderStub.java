// Stand-in for the binder side of OpenVPN for Android's external certificate provider: only the
// number of its first transaction.
package api;

import android.os.IBinder;

public final class ExternalCertificateProviderStub {
    public static final int TRANSACTION_CODE = IBinder.FIRST_CALL_TRANSACTION;

    private ExternalCertificateProviderStub() {
    }
}
