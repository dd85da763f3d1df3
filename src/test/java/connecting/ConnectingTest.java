/*
 * Drives the connecting page through a connect that succeeds, a start while already connected, a
 * connect that never completes, and a back press. It checks the pages, services and notifications
 * each case starts. Before each test the frame clock is paused, the VPN level is reset, the test
 * waits for VpnController's profile, picks a loopback server and opens home, then drains what home
 * started so the queues begin empty. The engine is played by hand: a test builds OpenVPNService
 * from the page's start intent, or feeds VpnStatus a state string.
 */
package connecting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import ads.VpnController;
import com.dorrora.svpn.bean.ServiceListBean;
import com.dorrora.svpn.pager.ConnectResultActivity;
import com.dorrora.svpn.pager.ConnectingActivity;
import com.dorrora.svpn.pager.GuideActivity;
import com.dorrora.svpn.pager.MainActivity;
import de.blinkt.openvpn.activities.DisconnectVPN;
import de.blinkt.openvpn.core.OpenVPNService;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import support.Screens;
import util.AppState;
import vpn.service.ConnectionStatus;
import vpn.service.VpnStatus;

/** Connecting page: connect, its outcome, the timer's retry and end, and back. */
@RunWith(RobolectricTestRunner.class)
public class ConnectingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void homeWithAServer() throws Exception {
        ShadowChoreographer.setPaused(true);
        VpnStatus.lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
        // Waits up to 100 × 50 ms (five seconds) for the profile, and goes on without failing if
        // none appears.
        for (int i = 0; i < 100 && VpnController.instance.currentProfile == null; i++) {
            Thread.sleep(50);
        }
        VpnController.instance.selectedServer.setValue(new ServiceListBean("US", "Loopback", "127.0.0.2", "udp:1194", "", "", 100, ""));
        Screens.open(new Intent(app, MainActivity.class));
        // The page queue is polled first and the service queue only when the page queue is empty,
        // so the loop ends only when both return null in the same round.
        while (Screens.nextStarted() != null || shadowOf(app).getNextStartedService() != null) {
            // what the home page started before
        }
    }

    private ConnectingActivity open(int source) throws Exception {
        return (ConnectingActivity) Screens.open(new Intent(app, ConnectingActivity.class).putExtra("source", source));
    }

    /** The next service started of that class (others skipped), or null. */
    private Intent started(Class<?> service) {
        // Intents of other classes are consumed along the way, so a later call no longer sees
        // them.
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (next.getComponent().getClassName().equals(service.getName())) {
                return next;
            }
        }
        return null;
    }

    private void run(int seconds) throws Exception {
        // run(8), for example, takes 80 steps: eight seconds of paused clock and about 2.4 s of
        // real sleep for background threads.
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(30);
            Screens.run(Duration.ofMillis(100));
        }
    }

    private String notification(int id) {
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id);
        // Returns null when no notification with that id is shown.
        return shown == null ? null : String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /**
     * Source 1 is recorded in the guide's fixedService. The service is then built from the page's
     * start intent and started, and the success notification (id 10002) and the result page with
     * type 0 follow.
     */
    @Test
    public void connectSucceedsAndOpensTheResult() throws Exception {
        ConnectingActivity page = open(1);
        run(1);
        assertTrue(Screens.texts(page).contains("connecting"));
        assertEquals(1, AppState.guideBean.getFixedService());
        Robolectric.buildService(OpenVPNService.class, started(OpenVPNService.class)).create().startCommand(0, 1);
        run(8);
        assertTrue(notification(10002).startsWith("Connected successfully"));
        Intent next = Screens.nextStarted();
        assertEquals(ConnectResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("type", -1));
        assertTrue(page.isFinishing());
    }

    /**
     * The tunnel is brought up before the page opens, so opening it with source 0 starts no second
     * OpenVPNService and moves on to the guide.
     */
    @Test
    public void alreadyConnectedFromHomeGoesOnToTheGuide() throws Exception {
        VpnController.instance.applySelectedService();
        Robolectric.buildService(OpenVPNService.class, started(OpenVPNService.class)).create().startCommand(0, 1);
        run(2);
        ConnectingActivity page = open(0);
        run(8);
        assertNull(started(OpenVPNService.class));
        assertEquals(GuideActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    /**
     * The page starts the service once when it opens and again within four seconds, and after that
     * the engine stays at connecting. After 27 more seconds the page has started DisconnectVPN but
     * no page. The failure notification (id 10001) and the result page with type 1 come only once
     * the engine reports not connected.
     */
    @Test
    public void retriesAtTickThreeAndFailsAtTheTimersEnd() throws Exception {
        ConnectingActivity page = open(0);
        assertNotNull(started(OpenVPNService.class));
        run(4);
        assertNotNull(started(OpenVPNService.class));
        // the engine reports connecting and never gets further
        VpnStatus.updateStateString("WAIT", "", 0, ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        run(27);
        assertNotNull(started(DisconnectVPN.class));
        assertNull(Screens.nextStarted());
        // stopped, the engine reports not connected
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        run(1);
        assertTrue(notification(10001).startsWith("Connection failed"));
        Intent next = Screens.nextStarted();
        assertEquals(ConnectResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", -1));
        assertTrue(page.isFinishing());
    }

    @Test
    public void backAsksAndConfirmDisconnects() throws Exception {
        ConnectingActivity page = open(0);
        // Consumes the connect's start intent, so the later search finds only what the disconnect
        // started.
        started(OpenVPNService.class);
        page.getOnBackPressedDispatcher().onBackPressed();
        run(1);
        assertTrue(Screens.dialogTexts().toString(), Screens.dialogTexts().contains("Do you want to disconnect?"));
        Screens.clickDialog("OK");
        assertNotNull(started(DisconnectVPN.class));
        assertTrue(page.isFinishing());
    }
}
