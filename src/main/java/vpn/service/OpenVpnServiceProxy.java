package vpn.service;

import android.os.IBinder;
import android.os.Parcel;

public final class OpenVpnServiceProxy implements OpenVpnServiceInterface {
    private final IBinder remote;

    public OpenVpnServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final boolean setAllowed(boolean allowed) {
        try {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                // The token must match the descriptor the remote stub checks, or the call is
                // rejected.
                obtain.writeInterfaceToken("de.blinkt.openvpn.core.IOpenVPNServiceInternal");
                obtain.writeInt(allowed ? 1 : 0);
                // Transaction code 3 selects setAllowed on the remote side.
                if (!remote.transact(3, obtain, obtain2, 0)) {
                    int i = OpenVpnServiceStub.TRANSACTION_CODE;
                }
                // Rethrows any exception the remote side wrote before the reply value is read.
                obtain2.readException();
                return obtain2.readInt() != 0;
            } finally {
                obtain2.recycle();
                obtain.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // passes checked exceptions such as RemoteException through unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
