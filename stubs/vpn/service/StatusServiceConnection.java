// Stand-in for OpenVPN for Android's status-service connection of its status listener: once the
// status service is bound, the listener's logger mirrors the VPN log to logcat.
package vpn.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class StatusServiceConnection implements ServiceConnection {
    private final ExitInfoLogger logger;

    // The int is a kind that selects nothing here.
    public StatusServiceConnection(int kind, ExitInfoLogger logger) {
        this.logger = logger;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        VpnStatus.addLogListener(logger);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        VpnStatus.removeLogListener(logger);
    }
}
