// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (the code names it under this
// package): the built settings.
package androidx.emoji2.text;

import remoteconfig.SettingsBuilder;

public final class w_2 {
    public final long fetchTimeoutInSeconds;
    public final long minimumFetchIntervalInSeconds;

    public w_2(SettingsBuilder builder) {
        this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }
}
