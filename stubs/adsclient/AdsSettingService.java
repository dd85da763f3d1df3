// Stand-in for Google Mobile Ads' settings service: keeps what the app sets and, on initialize,
// reports the SDK ready to the init callback.
package adsclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.AdapterCreator;

public final class AdsSettingService {
    private InitCallback initCallback;
    private AdapterCreator adapterSource;
    private RequestConfigurationParcel requestConfiguration;

    public void setInitCallback(InitCallback callback) throws RemoteException {
        this.initCallback = callback;
    }

    public void setAdapterSource(AdapterCreator source) throws RemoteException {
        this.adapterSource = source;
    }

    public void setRequestConfiguration(RequestConfigurationParcel parcel) throws RemoteException {
        this.requestConfiguration = parcel;
    }

    public void initialize() {
        if (initCallback != null) {
            initCallback.onInitialized();
        }
    }
}
