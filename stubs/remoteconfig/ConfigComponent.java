// Stand-in for Firebase Remote Config's component: holds the default FirebaseRemoteConfig.
package remoteconfig;

public final class ConfigComponent {
    private static RemoteSettings defaultInstance;

    public synchronized RemoteSettings getDefault() {
        if (defaultInstance == null) {
            defaultInstance = new RemoteSettings();
        }
        return defaultInstance;
    }
}
