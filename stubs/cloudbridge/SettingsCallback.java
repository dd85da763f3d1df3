// Stand-in for the Facebook SDK's conversions-API settings callback: a response enables the bridge.
package cloudbridge;

import core.Request;

public final class SettingsCallback implements Request.Callback {
    public SettingsCallback(int kind) {
    }

    @Override
    public void onCompleted(Object response) {
        CloudBridge.enabled = response != null;
    }
}
