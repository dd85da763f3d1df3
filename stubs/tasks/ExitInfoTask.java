// Stand-in for OpenVPN for Android's status-service connection of its status listener: once the
// status service is bound, the listener's logger mirrors the VPN log to logcat.
package tasks;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import vpn.service.ExitInfoLogger;
import vpn.service.VpnStatus;

public final class ExitInfoTask implements ServiceConnection {
    private final ExitInfoLogger logger;

    // The int is a kind that selects nothing here.
    public ExitInfoTask(int unused, ExitInfoLogger logger) {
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
