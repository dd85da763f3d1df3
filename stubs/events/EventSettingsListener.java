// Stand-in for the Facebook SDK's app-events settings listener: counts the settings it was told of.
package events;

import support.SettingsStore;

public final class EventSettingsListener implements SettingsStore.Listener {
    public int loaded;

    @Override
    public void onSettingsLoaded() {
        loaded++;
    }
}
