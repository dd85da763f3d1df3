package remoteops;

import android.util.Log;

import remoteconfig.RemoteSettings;
import tasks.FailureListener;

/**
 * The app's listener for a failed Remote Config fetch and activate (kind 3): logs it; the app
 * keeps the values it had.
 */
public final class ConfigFailureListener implements FailureListener {
    public final int kind;
    public final RemoteSettings remoteConfig;

    public ConfigFailureListener(int kind, RemoteSettings remoteConfig) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onFailure(Exception exception) {
        Log.w("RemoteConfig", "fetch and activate failed", exception);
    }
}
