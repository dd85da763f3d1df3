// Stand-in for Google Mobile Ads' settings manager behind MobileAds.initialize: no network; the
// stand-in service is ready as soon as it is started.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import adsconfig.AdRequestConfig;

public final class AdsSettingManager {
    private static AdsSettingManager instance;

    public final Object initLock = new Object();
    public final Object settingLock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public AdsSettingService service;
    public AdRequestConfig requestConfiguration = new AdRequestConfig(-1, -1);

    public static synchronized AdsSettingManager getInstance() {
        if (instance == null) {
            instance = new AdsSettingManager();
        }
        return instance;
    }

    public void ensureService(Context context) throws RemoteException {
        if (service == null) {
            service = new AdsSettingService();
        }
    }

    public void startInitialization(Context context) {
        if (service == null) {
            service = new AdsSettingService();
        }
        service.initialize();
    }
}
