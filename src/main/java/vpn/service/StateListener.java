/*
 * Callbacks for connection state updates and for single log lines.
 */
package vpn.service;

import android.content.Intent;

public interface StateListener
{
    void updateState(String state, String logMessage, int localizedResId, ConnectionStatus level, Intent intent);

    void onLogLine(String logMessage);
}
