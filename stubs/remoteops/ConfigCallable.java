// Stand-in for Firebase Remote Config's setConfigSettingsAsync body: stores the settings.
package remoteops;

import java.util.concurrent.Callable;

import androidx.emoji2.text.w_2;
import remoteconfig.RemoteSettings;

public final class ConfigCallable implements Callable<Void> {
    private final RemoteSettings remoteConfig;
    private final w_2 settings;

    public ConfigCallable(RemoteSettings remoteConfig, int kind, w_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.fetchHandler.metadata.setConfigSettings(settings);
        return null;
    }
}
