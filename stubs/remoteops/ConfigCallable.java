// Stand-in for Firebase Remote Config's setConfigSettingsAsync body: stores the settings.
package remoteops;

import java.util.concurrent.Callable;

import remoteconfig.ConfigSettings;
import remoteconfig.RemoteSettings;

public final class ConfigCallable implements Callable<Void> {
    private final RemoteSettings remoteConfig;
    private final ConfigSettings settings;

    public ConfigCallable(RemoteSettings remoteConfig, int kind, ConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.fetchHandler.metadata.setConfigSettings(settings);
        return null;
    }
}
