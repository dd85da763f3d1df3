// Stand-in for Firebase Remote Config's metadata client: the settings in force.
package configfetch;

import android.os.Bundle;

import remoteconfig.ConfigSettings;

public final class MetadataStore {
    public final Bundle prefs = new Bundle();

    public synchronized void setConfigSettings(ConfigSettings settings) {
        prefs.putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds);
        prefs.putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds);
    }
}
