/*
 * Forwards each VPN state change to every VpnCallback of the controller, mapping ConnectionStatus
 * through levelToStateIndex and passing the message. The state string, resource id and intent go
 * unused, and log lines are ignored.
 */
package ads;

import android.content.Intent;
import android.util.Log;


import vpn.service.ConnectionStatus;
import vpn.service.StateListener;

public final class StateChangeListener implements StateListener {
    public final VpnController manager;

    public StateChangeListener(VpnController manager) {
        this.manager = manager;
    }

    @Override
    public void updateState(String state, String message, int resId, ConnectionStatus connectionStatus, Intent intent) {
        for (VpnCallback callback : this.manager.callbacks) {
            callback.onStateChanged(VpnController.levelToStateIndex(connectionStatus), message);
        }
        Log.d("stateChanged", "发送状态变化state=" + connectionStatus.name());
    }

    @Override
    public void onLogLine(String line) {
    }
}
