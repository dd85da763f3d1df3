// Stand-in for the local side of Google Mobile Ads' IAppEventListener: a Binder that answers
// queryLocalInterface with itself and turns incoming transactions into onAppEvent calls.
package client;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

public abstract class AppEventListenerStub extends Binder implements AppEventListener {
    public static int marker;

    public AppEventListenerStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != IBinder.FIRST_CALL_TRANSACTION) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        onAppEvent(data.readString(), data.readString());
        return true;
    }
}
