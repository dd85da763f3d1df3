// Stand-in for OpenVPN for Android's OpenVPNService, the device side of the tunnel. It runs in the
// app's process, looks the profile up by UUID, stays in the foreground with the app's ongoing
// notification and reports through VpnStatus what the engine would: connecting, then connected;
// when stopped, not connected. It opens no tunnel and makes no network calls. While connected it
// reports, once a second, the device's traffic since the connect as measured by TrafficStats
// (nothing where the device does not count it).
package de.blinkt.openvpn.core;

import android.app.Notification;
import android.content.Intent;
import android.content.res.Resources;
import android.net.TrafficStats;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

import androidx.core.app.NotificationCompat;
import notify.VpnNotification;

import vpn.ProfileRegistry;
import vpn.VpnConnection;
import vpn.service.ConnectionStatus;
import vpn.service.VpnStatus;
import vpnprofile.VpnProfile;

public class OpenVPNService extends VpnService {
    // How long the stand-in stays in the connecting state.
    private static final long CONNECT_DELAY_MS = 1000;
    // Byte counts are reported once per interval, so a change is a rate per second.
    private static final long BYTE_COUNT_INTERVAL_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private long rxAtConnect;
    private long txAtConnect;

    // Speeds (speed = true) are in bits per second, steps of 1000; sizes in bytes, steps of 1024.
    public static String humanReadableByteCount(long bytes, boolean speed, Resources res) {
        double value = speed ? bytes * 8.0 : bytes;
        int unit = speed ? 1000 : 1024;
        String[] names = speed
                ? new String[]{"bit/s", "kbit/s", "Mbit/s", "Gbit/s"}
                : new String[]{"B", "KB", "MB", "GB"};
        int exp = 0;
        while (Math.abs(value) >= unit && exp < names.length - 1) {
            value /= unit;
            exp++;
        }
        if (exp == 0) {
            return String.format(Locale.getDefault(), "%d %s", (long) value, names[0]);
        }
        return String.format(Locale.getDefault(), "%.1f %s", value, names[exp]);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String uuid = intent != null ? intent.getStringExtra("de.blinkt.openvpn.profileUUID") : null;
        ProfileRegistry registry = ProfileRegistry.instance;
        VpnProfile profile = uuid != null && registry != null ? registry.profiles.get(uuid) : null;
        startForeground(VpnNotification.ONGOING_ID, notification(profile != null ? profile.name : ""));
        if (profile == null || profile.connections.length == 0) {
            VpnStatus.updateStateString("NOPROCESS", "No profile " + uuid, 0, ConnectionStatus.LEVEL_NOTCONNECTED);
            stopSelf();
            return START_NOT_STICKY;
        }
        handler.removeCallbacksAndMessages(null);
        running = true;
        VpnConnection remote = profile.connections[0];
        String target = remote.serverName + ":" + remote.serverPort + (remote.useUdp ? " udp" : " tcp");
        VpnStatus.updateStateString("VPN_GENERATE_CONFIG", profile.name, 0, ConnectionStatus.LEVEL_START);
        VpnStatus.updateStateString("WAIT", target, 0, ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        handler.postDelayed(() -> {
            VpnStatus.updateStateString("CONNECTED", target, 0, ConnectionStatus.LEVEL_CONNECTED);
            rxAtConnect = TrafficStats.getTotalRxBytes();
            txAtConnect = TrafficStats.getTotalTxBytes();
            VpnStatus.updateByteCount(0, 0);
            handler.postDelayed(this::countBytes, BYTE_COUNT_INTERVAL_MS);
        }, CONNECT_DELAY_MS);
        return START_NOT_STICKY;
    }

    private void countBytes() {
        long rx = TrafficStats.getTotalRxBytes();
        long tx = TrafficStats.getTotalTxBytes();
        if (rx != TrafficStats.UNSUPPORTED && tx != TrafficStats.UNSUPPORTED
                && rxAtConnect != TrafficStats.UNSUPPORTED && txAtConnect != TrafficStats.UNSUPPORTED) {
            VpnStatus.updateByteCount(rx - rxAtConnect, tx - txAtConnect);
        }
        handler.postDelayed(this::countBytes, BYTE_COUNT_INTERVAL_MS);
    }

    @Override
    public void onRevoke() {
        stopSelf();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (running) {
            running = false;
            VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        }
        stopForeground(STOP_FOREGROUND_REMOVE);
        super.onDestroy();
    }

    // The app's ongoing notification once the home page has made its builder, else a plain one on
    // the app's channel.
    private Notification notification(String profileName) {
        NotificationCompat.Builder builder = VpnNotification.builder;
        if (builder == null) {
            builder = new NotificationCompat.Builder(this, VpnNotification.getChannelId())
                    .setSmallIcon(getApplicationInfo().icon)
                    .setContentTitle(profileName)
                    .setOngoing(true);
        }
        return builder.build();
    }
}
