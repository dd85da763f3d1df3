package connecting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import androidx.activity.ComponentActivity;
import ads.VpnController;
import backend.LocalBackend;
import com.dorrora.svpn.pager.ConnectResultActivity;
import com.dorrora.svpn.pager.MainActivity;
import config.SpeedHolder;
import java.io.File;
import java.time.Duration;
import java.util.List;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import support.Screens;

/** Result page: each type, the figures, the IP and its location, reconnect and back. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ConnectResultTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = LocalBackend.start(0, new File("stubs/backend/servers.json"), new File("stubs/backend/locations.json"));
        backend.pointAppHere();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        SpeedHolder.download = 2000;
        SpeedHolder.upload = 500;
    }

    private Activity open(int type) throws Exception {
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), ConnectResultActivity.class).putExtra("type", type));
    }

    /** Runs the clock until the page shows the text (at most the given seconds). */
    private List<String> runUntil(Activity page, String text, int seconds) throws Exception {
        for (int i = 0; i < seconds * 10 && !Screens.texts(page).contains(text); i++) {
            Thread.sleep(30);
            Screens.run(Duration.ofMillis(100));
        }
        return Screens.texts(page);
    }

    // Compose effects run only in a class's first test (Robolectric keeps Compose's UI dispatcher
    // from the first), so the pages with effects are checked in the first test by name.
    @Test
    public void figuresIpAndLocationForSuccessAndDisconnect() throws Exception {
        Activity page = open(0);
        List<String> texts = runUntil(page, "Lat\uff1a40.7128", 10);
        assertTrue(texts.toString(), texts.containsAll(List.of("Server Fix Successful", "16.0 kbit/s", "4.0 kbit/s",
                "127.0.0.1", VpnController.instance.selectedServer.getValue().getName(), "Lat\uff1a40.7128", "Lng\uff1a-74.006")));
        SpeedHolder.download = 4000;
        assertTrue(runUntil(page, "32.0 kbit/s", 5).contains("32.0 kbit/s"));

        page = open(2);
        texts = runUntil(page, "Lat\uff1a40.7128", 3);
        assertTrue(texts.toString(), texts.containsAll(List.of("Disconnect successful", "32.0 kbit/s", "127.0.0.1", "Lng\uff1a-74.006")));
        // back with no more than two pages open goes home
        ((ComponentActivity) page).getOnBackPressedDispatcher().onBackPressed();
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void reconnectClosesTheBusyPage() throws Exception {
        // a paid install with the ads loaded: the result-place ad lands in the page's ad box
        Screens.loadPaidAds();
        Activity page = open(1);
        assertEquals(1, ((ConnectResultActivity) page).getAdView().getChildCount());
        assertTrue(runUntil(page, "reconnect", 3).contains("The server is busy, please be patient..."));
        Screens.click(page, "reconnect");
        assertTrue(page.isFinishing());
    }
}
