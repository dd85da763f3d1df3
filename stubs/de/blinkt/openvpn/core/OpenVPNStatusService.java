// Stand-in for OpenVPN for Android's status service. The stand-in engine runs in the app's process,
// so binding it only tells the app's status listener that the VPN log is there to follow.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class OpenVPNStatusService extends Service {
    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
