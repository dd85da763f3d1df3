package configfetch;

import android.util.Log;

import java.util.Set;

import remoteconfig.RemoteSettings;

/**
 * The app's realtime Remote Config listener (kind 1): activates the values an update brings.
 */
public final class ConfigUpdateListener {
    public final int kind;
    public final RemoteSettings remoteConfig;

    public ConfigUpdateListener(int kind, RemoteSettings remoteConfig) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
    }

    public void onUpdate(Set<String> updatedKeys) {
        remoteConfig.activate();
    }

    public void onError(Exception error) {
        Log.w("RemoteConfig", "config update failed", error);
    }
}
