/*
 * Tests the splash page and VpnApp.onCreate. The first test drives StartActivity on a first start,
 * where the terms are shown and NativeTag is stored after six seconds on them, then on a restart
 * with source 1, where the progress runs until MainActivity starts with that source. The second
 * calls onCreate directly, first with nothing stored and then with an unparsable config and a
 * stored referrer, and checks the fallback placeAds, the reused referrer and whether the referrer
 * client logged anything.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ads.AdManager;
import ads.AppUtils;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import com.dorrora.svpn.VpnApp;
import com.dorrora.svpn.pager.MainActivity;
import com.dorrora.svpn.pager.StartActivity;
import config.ConfigStore;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import startup.DefaultAppConfig;
import support.Screens;

/** The splash and consent page, and what VpnApp.onCreate reads from the store. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void pause() {
        // With the choreographer paused, frames advance only when Screens.run moves the looper
        // clock.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void firstStartAsksConsentOnceThenProgressOpensHome() throws Exception {
        // Consent not yet given, so the terms are shown.
        AppUtils.getKvStore().encode("agree_privacy", false);
        ActivityController<StartActivity> first = Robolectric.buildActivity(StartActivity.class).setup();
        Screens.run(Duration.ofMillis(300));
        assertTrue(Screens.texts(first.get()).toString(), Screens.texts(first.get()).contains("I accept and go"));
        assertFalse(AppUtils.getKvStore().decodeBool("NativeTag"));
        // Seven 1 s steps, which is more than the six seconds needed.
        for (int i = 0; i < 7; i++) Screens.run(Duration.ofSeconds(1));
        // six seconds on the terms store NativeTag once (StartActivityCheckTask)
        assertTrue(AppUtils.getKvStore().decodeBool("NativeTag"));
        Screens.click(first.get(), "I accept and go");
        assertTrue(AppUtils.getKvStore().decodeBool("agree_privacy"));
        first.pause().stop().destroy();
        // a restart skips the terms; the progress fills (10 s with ads) and the home page opens
        Activity again = Robolectric.buildActivity(StartActivity.class, new Intent().putExtra("source", 1)).setup().get();
        Screens.run(Duration.ofMillis(300));
        assertTrue(Screens.texts(again).toString(), !Screens.texts(again).contains("I accept and go")
                && Screens.texts(again).contains("The current version number:1.2.5"));
        Intent next = null;
        // At most 400 steps of 100 ms of clock (40 s), with 30 ms real sleeps; start requests for
        // any page other than MainActivity are read and dropped.
        for (int i = 0; i < 400 && next == null; i++) {
            Thread.sleep(30);
            Screens.run(Duration.ofMillis(100));
            next = Screens.nextStarted();
            next = next != null && next.getComponent().getClassName().equals(MainActivity.class.getName()) ? next : null;
        }
        assertNotNull(next);
        assertEquals(1, next.getIntExtra("source", -1));
        assertTrue(again.isFinishing());
    }

    @Test
    public void storedConfigThatFailsToParseAndStoredReferrer() {
        // Makes ShadowLog keep this tag's logs at every level, so that the checks below can see
        // whether the client ran.
        ShadowLog.setLoggable("InstallReferrerClient", Log.VERBOSE);
        VpnApp app = (VpnApp) RuntimeEnvironment.getApplication();
        app.onCreate();
        // nothing stored: the referrer client is asked
        assertFalse(ShadowLog.getLogsForTag("InstallReferrerClient").isEmpty());
        ShadowLog.clear();
        // Invalid JSON, so the stored config cannot be parsed.
        AppUtils.getKvStore().encode("app_config", "{not json");
        AppUtils.getKvStore().encode("ApkInstallInfo", "utm_source=stored");
        // Both cleared, so the asserts below see only what this onCreate set.
        ConfigStore.appDispose = null;
        AdManager.referrerUrl = null;
        app.onCreate();
        // An unparsable stored config falls back to the default place ads.
        assertEquals(DefaultAppConfig.placeAds, ConfigStore.appDispose.getPlaceAds());
        assertEquals("utm_source=stored", AdManager.referrerUrl);
        // stored: reused, the client not asked
        assertTrue(ShadowLog.getLogsForTag("InstallReferrerClient").isEmpty());
    }
}
