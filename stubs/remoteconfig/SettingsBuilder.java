// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings.Builder.
package remoteconfig;

public final class SettingsBuilder {
    public long fetchTimeoutInSeconds = 60L;
    public long minimumFetchIntervalInSeconds = configfetch.FetchHandler.defaultFetchInterval;
}
