/*
 * Robolectric tests that drive VpnController through importing the bundled profile, asking for VPN
 * consent, writing a chosen server into the profile, running the OpenVPN service until it connects
 * and stops, relaying state and traffic to callbacks, and showing the ongoing notification. The
 * tests share the static VpnStatus.lastLevel, the VpnController.instance singleton and the
 * application's queue of started services. The order is controller(), which imports the profile on
 * a worker thread and then selects a server, then connect(), whose returned intent is used to
 * build the service.
 */
package vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import ads.VpnCallback;
import androidx.activity.ComponentActivity;
import ads.ConfigImporterKt;
import ads.VpnController;
import com.dorrora.svpn.bean.ServiceListBean;
import com.dorrora.svpn.pager.MainActivity;
import de.blinkt.openvpn.activities.DisconnectVPN;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNStatusService;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowVpnService;
import vpn.service.ConnectionStatus;
import vpn.service.VpnStatus;
import vpnprofile.VpnProfile;

/** The VPN jobs as the home and connecting pages drive them through VpnController. */
@RunWith(RobolectricTestRunner.class)
public class VpnJobsTest {
    /**
     * The shadow of this application records every started and stopped service, and the tests read
     * those queues to see what the controller launched.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void notConnected() {
        ShadowChoreographer.setPaused(true);
        // lastLevel is static, and the consent and engine tests change it, so each test resets it
        // here to start from not connected.
        VpnStatus.lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
    }

    private static void importConfig(VpnController controller, android.content.Context context) throws Exception {
        // runBlocking bridges to the Kotlin suspend function, and the lambda's second argument is
        // the continuation it needs. The call blocks on the calling thread, which decides whether
        // the import is allowed.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ConfigImporterKt.importConfig(controller, context, c));
    }

    /** A controller with the imported profile and a selected server, as at start and after a pick. */
    private VpnController controller(String remotePort) throws Exception {
        VpnController controller = new VpnController();
        // A lambda cannot throw a checked exception, so the worker stores its failure in this
        // one-slot array for the test thread to rethrow.
        Exception[] failed = {null};
        // The import must run off the main thread, because it throws when called there, as the
        // first test shows.
        Thread worker = new Thread(() -> {
            try {
                importConfig(controller, app);
            } catch (Exception e) {
                failed[0] = e;
            }
        });
        worker.start();
        // join makes the import complete before the server is selected and the controller is
        // returned.
        worker.join();
        if (failed[0] != null) {
            throw failed[0];
        }
        // The remote-port string is parsed only when connecting, so a test can pass a malformed
        // list and expect the connect to fail.
        controller.selectedServer.setValue(new ServiceListBean("US", "Loopback", "127.0.0.2", remotePort, "pw", "user", 100, ""));
        return controller;
    }

    private Intent connect(VpnController controller) {
        // getNextStartedService removes each entry it returns, so this loop empties the queue. The
        // value returned below is then only what applySelectedService started, or null if it
        // started nothing.
        while (shadowOf(app).getNextStartedService() != null) {
            // drop the services started before
        }
        controller.applySelectedService();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void importParsesTheAssetOffTheMainThreadOnly() throws Exception {
        VpnController onMain = new VpnController();
        try {
            importConfig(onMain, app);
            // AssertionError is not a RuntimeException, so it escapes the catch below and fails
            // the test if the import ran without throwing.
            throw new AssertionError("imported on the main thread");
        } catch (RuntimeException expected) {
            // The rejected import must leave the profile unset rather than partly filled.
            assertNull(onMain.currentProfile);
        }
        VpnProfile profile = controller("udp:1194").currentProfile;
        assertEquals("127.0.0.1", profile.connections[0].serverName);
        assertTrue(profile.caCertificate.contains("BEGIN CERTIFICATE"));
        assertTrue(profile.clientKey.contains("BEGIN PRIVATE KEY"));
        assertEquals("AES-256-GCM", profile.cipher);
    }

    @Test
    public void consentRunsTheCallbackOnceOrReportsCancel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger runs = new AtomicInteger();
        // A null prepare result means consent was already given, so the callback must run at once.
        ShadowVpnService.setPrepareResult(null);
        VpnController.requestVpnPermission(activity, () -> runs.incrementAndGet());
        assertEquals(1, runs.get());

        // A non-null prepare intent means consent is needed, so the controller must launch it with
        // request code 70 and hold the callback.
        ShadowVpnService.setPrepareResult(new Intent("consent"));
        VpnController.requestVpnPermission(activity, () -> runs.incrementAndGet());
        assertEquals(70, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertEquals(1, runs.get());
        VpnController.instance.onActivityResult(70, Activity.RESULT_OK);
        // A second RESULT_OK must not run the callback again, so the count goes from 1 to 2 only
        // once.
        VpnController.instance.onActivityResult(70, Activity.RESULT_OK);
        assertEquals(2, runs.get());

        VpnStatus.lastLevel = ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET;
        // A cancelled consent must drop a connecting level back to not connected.
        VpnController.instance.onActivityResult(70, Activity.RESULT_CANCELED);
        assertEquals(ConnectionStatus.LEVEL_NOTCONNECTED, VpnStatus.getLastLevel());
    }

    @Test
    public void connectWritesTheServerIntoTheProfileAndStartsTheEngine() throws Exception {
        VpnController controller = controller("tcp:443,udp:1194,bad");
        Intent start = connect(controller);
        VpnProfile profile = controller.currentProfile;
        assertEquals(OpenVPNService.class.getName(), start.getComponent().getClassName());
        // The service finds its profile by UUID through this extra.
        assertEquals(profile.uuid.toString(), start.getStringExtra("de.blinkt.openvpn.profileUUID"));
        assertEquals("Loopback", profile.name);
        assertEquals(5, profile.authType);
        assertEquals("user", profile.username);
        assertEquals(2, profile.connections.length);
        assertTrue(profile.connections[0].useUdp);
        assertEquals("1194", profile.connections[0].serverPort);
        assertEquals("127.0.0.2", profile.connections[1].serverName);
    }

    /**
     * Each case breaks one thing in the imported profile before connecting, and the check must
     * then start no service at all.
     */
    private void assertCheckFails(String remotePort, Consumer<VpnProfile> change) throws Exception {
        VpnController controller = controller(remotePort);
        change.accept(controller.currentProfile);
        assertNull(connect(controller));
    }

    @Test
    public void aFailingProfileCheckStartsNothing() throws Exception {
        assertCheckFails("udp:1194", p -> p.caCertificate = null);
        assertCheckFails("udp:1194", p -> p.clientKey = null);
        // A remote list without a colon in any entry leaves no usable connection.
        assertCheckFails("udp1194,tcp", p -> { });
        assertCheckFails("udp:1194", p -> {
            p.cipher = null;
            p.compatVersion = 20400;
        });
    }

    @Test
    public void engineConnectsMeasuresTrafficAndDisconnects() throws Exception {
        Intent start = connect(controller("udp:1194"));
        // create followed by startCommand(0, 1) runs the service's start with flags 0 and start id
        // 1.
        ServiceController<OpenVPNService> engine = Robolectric.buildService(OpenVPNService.class, start).create().startCommand(0, 1);
        assertEquals(ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET, VpnStatus.getLastLevel());
        assertFalse(VpnController.isConnected());
        // 10000 is the foreground notification id, and the notification test reads the same id.
        assertEquals(10000, shadowOf(engine.get()).getLastForegroundNotificationId());
        // Advancing the main looper by one second lets the engine report connected.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(VpnController.isConnected());
        assertFalse(VpnController.isDisconnected());

        VpnController.disconnectVpn(app);
        Intent disconnect = shadowOf(app).getNextStartedService();
        assertEquals(DisconnectVPN.class.getName(), disconnect.getComponent().getClassName());
        Robolectric.buildService(DisconnectVPN.class, disconnect).create().startCommand(0, 1);
        // Disconnecting goes through the DisconnectVPN service, which stops OpenVPNService rather
        // than destroying it itself.
        assertEquals(OpenVPNService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        engine.destroy();
        // Only destroying the engine returns the level to not connected.
        assertEquals(ConnectionStatus.LEVEL_NOTCONNECTED, VpnStatus.getLastLevel());
        assertTrue(VpnController.isDisconnected());
        assertNotNull(Robolectric.buildService(OpenVPNStatusService.class).create().get().onBind(new Intent()));
    }

    @Test
    public void homePageRelaysStatesAndTrafficToCallbacks() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The callback is tied to this owner's lifecycle, so destroying the owner must remove it,
        // as checked below.
        ActivityController<ComponentActivity> owner = Robolectric.buildActivity(ComponentActivity.class).setup();
        List<String> seen = new ArrayList<>();
        VpnCallback callback = new VpnCallback() {
            public void onProgress(long up, long down) {
                seen.add("up " + up + " down " + down);
            }

            public void onStateChanged(int state, String message) {
                seen.add("state " + state);
            }
        };
        VpnController.instance.addCallback(owner.get(), callback);

        // The totals are read as a baseline before the engine starts, and each later tick reports
        // the difference.
        ShadowTrafficStats.setTotalRxBytes(5000);
        ShadowTrafficStats.setTotalTxBytes(1000);
        ServiceController<OpenVPNService> engine = Robolectric.buildService(OpenVPNService.class, connect(controller("udp:1194")))
                .create().startCommand(0, 1);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        ShadowTrafficStats.setTotalRxBytes(7000);
        ShadowTrafficStats.setTotalTxBytes(1500);
        // Traffic is worked from the totals over one 1000 ms tick: rx 7000 − 5000 = 2000 down and
        // tx 1500 − 1000 = 500 up.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(seen.toString(), seen.contains("state 3") && seen.contains("state 2"));
        assertTrue(seen.toString(), seen.contains("up 500 down 2000"));
        // 2000 bytes per second × 8 = 16000 bits, which is shown as 16.0 kbit/s.
        assertEquals("16.0 kbit/s", VpnController.formatByteCount(app, 2000));

        // The owner is destroyed before the engine, so the callback is already removed and must
        // never see the not-connected state 0.
        owner.destroy();
        engine.destroy();
        assertFalse(VpnController.instance.callbacks.contains(callback));
        assertFalse(seen.contains("state 0"));
    }

    @Test
    public void ongoingNotificationShowsStateAndServer() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        VpnController.instance.selectedServer.setValue(new ServiceListBean("US", "Loopback", "127.0.0.2", "udp:1194", "", "", 100, ""));
        VpnStatus.lastLevel = ConnectionStatus.LEVEL_CONNECTED;
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification shown = null;
        // The test polls with real sleeps, up to 30 tries of 100 ms, until notification 10000
        // shows text starting with "Connected".
        for (int i = 0; i < 30 && shown == null; i++) {
            Thread.sleep(100);
            Notification n = shadowOf(manager).getNotification(10000);
            if (n != null && String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).startsWith("Connected")) {
                shown = n;
            }
        }
        assertNotNull(shown);
        // The title carries the selected server's name.
        assertEquals("Loopback", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
    }
}
