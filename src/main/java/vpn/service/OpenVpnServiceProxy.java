/*
 * Client side of a binder interface: stopVPN is sent to the remote object as a single transaction,
 * and its reply is decoded.
 */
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
    public final boolean stopVPN(boolean replaceConnection) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("de.blinkt.openvpn.core.IOpenVPNServiceInternal");
                // The boolean travels as an int, 1 or 0, and the reply is decoded the same way.
                data.writeInt(replaceConnection ? 1 : 0);
                // Flag 0 makes this a blocking two-way call.
                remote.transact(OpenVpnServiceStub.TRANSACTION_stopVPN, data, reply, 0);
                // readException must come before readInt, since it rethrows any exception the
                // remote side wrote.
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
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
