// Stand-in for Google Mobile Ads' background initialization task.
package adsclient;

import android.content.Context;

public final class InitRunnable implements Runnable {
    private final AdsSettingManager manager;
    private final Context context;

    public InitRunnable(AdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        synchronized (manager.settingLock) {
            manager.startInitialization(context);
        }
    }
}
