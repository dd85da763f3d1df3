// Stand-in for OpenVPN for Android's disconnect action. The app starts it as a service, so here it
// is one: it stops the tunnel service, which then reports not connected, and stops itself.
package de.blinkt.openvpn.activities;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import de.blinkt.openvpn.core.OpenVPNService;

public class DisconnectVPN extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopService(new Intent(this, OpenVPNService.class));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
