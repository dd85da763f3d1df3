// Stand-in for Google Mobile Ads' initialization-status callback: marks the manager initialized.
package adsclient;

public final class InitCallback {
    private final AdsSettingManager manager;

    public InitCallback(AdsSettingManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        synchronized (manager.initLock) {
            manager.isInitialized = true;
            manager.isInitializing = false;
        }
    }
}
