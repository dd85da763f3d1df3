package start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import backend.LocalBackend;
import com.dorrora.svpn.pager.MainActivity;
import java.io.File;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import support.Screens;

/**
 * The start command: the local backend stand-in runs on a loopback port with its shipped data and
 * the app's settings point at it; Robolectric creates VpnApp from the manifest, the launcher page
 * starts, and the main looper and clock run until the home page is on top. Each page reached is
 * drawn to target/screens/ and its texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = LocalBackend.start(0, new File("stubs/backend/servers.json"), new File("stubs/backend/locations.json"));
        backend.pointAppHere();
        System.out.println("[start] backend at " + backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void launcherReachesTheHomePage() throws Exception {
        ShadowChoreographer.setPaused(true);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity page = Screens.open(launcher);
        int shot = 0;
        long end = System.currentTimeMillis() + 240_000;
        for (int tick = 0; System.currentTimeMillis() < end && !(page instanceof MainActivity); tick++) {
            if (tick == 0 || tick % 100 == 0) {
                show(page, ++shot);
            }
            if (Screens.texts(page).contains("I accept and go")) {
                System.out.println("[start] first start: accepting the terms");
                Screens.click(page, "I accept and go");
            }
            // the pages' coroutine delays wake on a timer thread that reads the looper's clock
            Thread.sleep(30);
            Screens.run(Duration.ofMillis(100));
            Intent next = Screens.nextStarted();
            if (next != null) {
                show(page, ++shot);
                page = Screens.open(next);
            }
        }
        Screens.run(Duration.ofSeconds(1));
        show(page, ++shot);
        assertTrue("home page not reached: " + page, page instanceof MainActivity);
    }

    private static void show(Activity page, int shot) throws Exception {
        File file = new File("target/screens/" + shot + "-" + page.getClass().getSimpleName() + ".png");
        Screens.screenshot(page, file);
        System.out.println("[start] " + page.getClass().getSimpleName() + " " + Screens.texts(page) + " -> " + file);
    }
}
