// Stand-in for the binder proxy of OpenVPN for Android's external certificate provider.
package api;

import android.os.IBinder;

public final class ExternalCertificateProviderProxy implements ExternalCertificateProvider {
    private final IBinder remote;

    public ExternalCertificateProviderProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
