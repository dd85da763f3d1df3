// Stand-in for Firebase Remote Config's step of fetchAndActivate that activates after a fetch.
package remoteconfig;

import tasks.PendingTask;

public final class FetchSuccessListener implements PendingTask.SuccessStep {
    private final RemoteSettings remoteConfig;

    public FetchSuccessListener(RemoteSettings remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public PendingTask then(Object result) {
        return remoteConfig.activate();
    }
}
