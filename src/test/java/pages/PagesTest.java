/*
 * Tests the guide, loading, network test and address pages under Robolectric, against a local
 * backend that serves an empty server list and one location record for 127.0.0.1. Pages are opened
 * through open(), which keeps each ActivityController so that closePages can pause, stop and
 * destroy them after every test. Before each test, settle pauses the choreographer and drains
 * start requests left over from earlier tests. pumpUntil moves the looper clock forward in 100 ms
 * steps until a condition holds. load drives LoadActivity from a blank host page until it
 * finishes, then returns the page it started.
 */
package pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ads.AdManager;
import ads.AppUtils;
import android.app.Activity;
import android.content.Intent;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import app.callbacks.LoadTypeOneBundle;
import app.callbacks.LoadTypeZeroBundle;
import backend.LocalBackend;
import com.dorrora.svpn.bean.GuideBean;
import com.dorrora.svpn.pager.AddressActivity;
import com.dorrora.svpn.pager.ConnectingActivity;
import com.dorrora.svpn.pager.GuideActivity;
import com.dorrora.svpn.pager.LoadActivity;
import com.dorrora.svpn.pager.MainActivity;
import com.dorrora.svpn.pager.NetWorkTestActivity;
import config.LocationCache;
import config.RegionState;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import support.Screens;
import util.AppState;

/** The guide, loading, network test, address and safety-check pages, with the local backend. */
@RunWith(RobolectricTestRunner.class)
// Under Robolectric, Compose redraws a changed page only in the first test of a class (it keeps
// that test's frame clock), so the one test here that needs a redraw (address refresh) runs first
// and the network test re-test and the safety check run in classes of their own.
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
public class PagesTest {
    /**
     * Shared by every test of the class: started once before the first test and stopped after the
     * last.
     */
    static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        File servers = File.createTempFile("servers", ".json");
        File locations = File.createTempFile("locations", ".json");
        // An empty JSON array, so the backend serves no servers.
        Files.writeString(servers.toPath(), "[]");
        // The location the backend gives for the loopback address; the location and address tests
        // assert its city, region and coordinates.
        Files.writeString(locations.toPath(), "{\"127.0.0.1\":{\"countryCode\":\"FR\",\"latitude\":48.9,\"longitude\":2.4,"
                + "\"cityName\":\"Paris\",\"regionName\":\"Ile\"}}");
        backend = LocalBackend.start(0, servers, locations);
        // Done before any page opens, so that every request the app sends goes to this backend.
        backend.pointAppHere();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Static, so it outlives each test instance; closePages empties it after every test.
     */
    static final List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    /** Opens the page an intent names, as Screens.open does; the page is destroyed after the test. */
    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws Exception {
        // Needs an explicit intent: a null component would throw here.
        Class<Activity> page = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the page through create, start and resume in one call.
        opened.add(org.robolectric.Robolectric.buildActivity(page, intent).setup());
        // 300 ms of looper time lets the Compose page draw its first frames before the caller
        // reads its texts.
        Screens.run(Duration.ofMillis(300));
        // The controller just added is the last one in the list.
        return (Activity) opened.get(opened.size() - 1).get();
    }

    @org.junit.After
    public void closePages() {
        for (org.robolectric.android.controller.ActivityController<?> page : opened) {
            // Each page is taken through the rest of its lifecycle, so none stays alive into the
            // next test.
            page.pause().stop().destroy();
        }
        opened.clear();
    }

    @Before
    public void settle() {
        // With the choreographer paused, frames advance only when the looper clock is run.
        ShadowChoreographer.setPaused(true);
        // Drains the start requests of earlier tests, so that nextStarted in this test sees only
        // this test's own starts; idling between reads lets posted work run.
        while (Screens.nextStarted() != null) {
            ShadowLooper.idleMainLooper();
        }
    }

    /** Runs the main looper and its clock in small steps until done holds (at most ~20 s). */
    static void pumpUntil(BooleanSupplier done) throws Exception {
        // At most 200 rounds of 100 ms of looper clock (20 s) each; the 30 ms real sleep gives
        // background threads time to answer.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            Screens.run(Duration.ofMillis(100));
        }
        // Fails the test if the condition never held within the rounds.
        assertTrue(done.getAsBoolean());
    }

    /** Starts the loading page as the callers do and returns the page it opens when done. */
    static Intent load(kotlin.jvm.functions.Function1<android.os.Bundle, kotlin.Unit> fill) throws Exception {
        // the callers start it from their page
        LoadActivity.Companion.start(open(new Intent(RuntimeEnvironment.getApplication(), Activity.class)), fill);
        // The LoadActivity intent that LoadActivity.Companion.start asked the host page to start.
        Intent loading = Screens.nextStarted();
        Activity page = open(loading);
        // A one-element array, so that the lambda below can store the intent it finds.
        Intent[] next = new Intent[1];
        // The || short-circuits: once an intent is found, it is kept and no further start requests
        // are read.
        pumpUntil(() -> next[0] != null || (next[0] = Screens.nextStarted()) != null);
        // The loading page must finish itself once it has started its next page.
        assertTrue(page.isFinishing());
        return next[0];
    }

    /** Taps the n-th clickable thing of the page that shows no text (the title bar icons). */
    static void tapIcon(Activity activity, int n) {
        // Keeps the clickable nodes that have no children; a button holding a text node has a
        // child and is skipped. n counts in tree order, parents before children.
        List<SemanticsNode> icons = new java.util.ArrayList<>();
        for (SemanticsNode node : Screens.nodes(activity.getWindow().getDecorView())) {
            if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null
                    && node.getChildren().isEmpty()) {
                icons.add(node);
            }
        }
        // Throws IndexOutOfBoundsException if the page has fewer than n + 1 such icons.
        AccessibilityAction<?> action = SemanticsConfigurationKt.getOrNull(icons.get(n).getConfig(), SemanticsActions.INSTANCE.getOnClick());
        ((kotlin.jvm.functions.Function0<?>) action.getAction()).invoke();
        // Lets the work that the click posted run.
        ShadowLooper.idleMainLooper();
    }

    static String savedGuide() {
        // The guide progress, stored as JSON under the GuideInfo key.
        return AppUtils.getKvStore().decodeString("GuideInfo");
    }

    @Test
    public void guideListsNotDoneItemsFirstAndEachTapOpensItsPage() throws Exception {
        // Each row pairs the item text to tap with the page class that the tap must start.
        String[][] taps = {{"Fixed servers", ConnectingActivity.class.getName()}, {"Get Location", LoadActivity.class.getName()},
                {"Network test", LoadActivity.class.getName()}};
        // The expected extra for each tap: for the first, the source int extra; for the others,
        // the type int inside the bundle extra.
        int[] extras = {1, 1, 0};
        for (int i = 0; i < taps.length; i++) {
            // A fresh bean for each round, because each round's tap finishes that guide page.
            AppState.guideBean = new GuideBean(false, 0, 1, 0, "", 0);
            GuideActivity guide = (GuideActivity) open(new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class));
            List<String> texts = Screens.texts(guide);
            assertTrue(texts.contains("The connection was successful."));
            assertTrue(texts.indexOf("Get Location") < texts.indexOf("Network test"));
            assertTrue(texts.indexOf("Fixed servers") < texts.indexOf("Get Location"));
            assertTrue(guide.isOverlayShown().getValue());
            // Only the first round checks that back closes the overlay without finishing the page.
            if (i == 0) {
                guide.getOnBackPressedDispatcher().onBackPressed();
                assertFalse(guide.isOverlayShown().getValue() || guide.isFinishing());
            }
            Screens.click(guide, taps[i][0]);
            Intent next = Screens.nextStarted();
            assertEquals(taps[i][1], next.getComponent().getClassName());
            int extra = i == 0 ? next.getIntExtra("source", -1) : next.getBundleExtra("bundle").getInt("type", -1);
            assertEquals(extras[i], extra);
            assertTrue(guide.isFinishing());
        }
        // Closes the three guide pages before the all-done case.
        closePages();
        // all done: no overlay, and back (the only page) goes home
        AppState.guideBean = new GuideBean(false, 1, 1, 1, "", 0);
        // A paid (cpc) install with loadWithoutVpn set, so that the ad places load; the loop then
        // waits until slot 4 exists and has stopped loading.
        RegionState.loadWithoutVpn = true;
        AdManager.referrerUrl = "utm_medium=cpc";
        AdManager.reloadPlaceAds();
        AdManager.loadAllPlaces();
        pumpUntil(() -> AdManager.adSlots[4] != null && !AdManager.adSlots[4].isLoading);
        GuideActivity guide = (GuideActivity) open(new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class));
        // The guide page's ad view holds the loaded ad once it has exactly one child.
        pumpUntil(() -> guide.getAdView().getValue().getChildCount() == 1);
        // Resets the static flag set above.
        RegionState.loadWithoutVpn = false;
        assertFalse(guide.isOverlayShown().getValue());
        assertTrue(savedGuide().contains("\"getLocation\":1"));
        guide.getOnBackPressedDispatcher().onBackPressed();
        // With no other page open, back starts MainActivity.
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void speedTestDownloadsFromTheBackendAndShowsQuick() throws Exception {
        // LoadTypeZeroBundle fills type 0, the network test case.
        Intent next = load(LoadTypeZeroBundle.INSTANCE);
        assertEquals(NetWorkTestActivity.class.getName(), next.getComponent().getClassName());
        long speed = next.getBundleExtra("bundle").getLong("speed");
        // More than 51200 (50 × 1024); the message shows the measured speed if the assert fails.
        assertTrue("speed " + speed, speed > 51200);
        Activity page = open(next);
        // Exactly four texts that end in "quick".
        assertEquals(4, Screens.texts(page).stream().filter(t -> t.endsWith("quick")).count());
    }

    @Test
    public void locationLoadFetchesTheLocationAndOpensTheAddressPage() throws Exception {
        // With the cache empty, the loading page has to fetch the location from the backend.
        LocationCache.location = null;
        Intent next = load(LoadTypeOneBundle.INSTANCE);
        assertEquals(AddressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Paris", LocationCache.location.getCityName());
        Activity page = open(next);
        // The texts must match exactly, including the colon character the page uses.
        assertTrue(Screens.texts(page).containsAll(Arrays.asList("Lat：48.9", "Lng：2.4", "City：Paris", "Region：Ile")));
    }


    @Test
    public void addressShowsLoadingUntilRefreshFetchesTheLocation() throws Exception {
        // A fresh bean, so the getLocation flag starts unset.
        AppState.guideBean = new GuideBean();
        LocationCache.location = null;
        Activity page = open(new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class));
        // With no cached location, the city is not shown yet.
        assertFalse(Screens.texts(page).contains("City：Paris"));
        // Opening the address page sets getLocation to 1 and saves it to the store.
        assertEquals(1, AppState.guideBean.getGetLocation());
        assertTrue(savedGuide().contains("\"getLocation\":1"));
        // Icon 1 is the second leaf clickable in tree order: the refresh icon in the title bar.
        tapIcon(page, 1);
        pumpUntil(() -> Screens.texts(page).contains("City：Paris"));
    }

}
