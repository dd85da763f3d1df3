/*
 * Runs AdManager's load and show jobs the way the pages call them, then checks the slots in
 * AdManager.adSlots, the logged lines and the reports the local backend receives. Each test first
 * calls configure to replace the config's places and rebuild the place list. It then calls loadAll
 * and showAd with a container whose close and continue callbacks only count. AdManager keeps its
 * slots and switches in static fields, so reset puts each one the tests change back to a known
 * value before every test.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;
import backend.LocalBackend;
import com.dorrora.svpn.bean.AppDisposeBean;
import com.dorrora.svpn.bean.PlaceAds;
import com.dorrora.svpn.bean.SourceAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.NativeAdImpl;
import com.secureline.vpnprivacy2023.R;
import config.AdPlaces;
import config.ConfigStore;
import config.RegionState;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import kotlin.Unit;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import startup.DefaultAppConfig;
import widget.NativeAdContainer;

/** The ad jobs of AdManager on the Google Mobile Ads stand-in, called as the pages call them. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Started once before the class's tests, with an empty server list and an empty location map,
     * and stopped after them. These tests read only the reports it records.
     */
    static LocalBackend backend;
    /**
     * Counts of the container's continue and close callbacks. JUnit builds a new instance for each
     * test, so both start at zero.
     */
    int continued;
    int closed;

    @BeforeClass
    public static void startBackend() throws Exception {
        File servers = File.createTempFile("servers", ".json");
        File locations = File.createTempFile("locations", ".json");
        Files.writeString(servers.toPath(), "[]");
        Files.writeString(locations.toPath(), "{}");
        backend = LocalBackend.start(0, servers, locations);
        backend.pointAppHere();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void reset() {
        // Every slot starts empty, ads are on, no clicks are counted for today, the referrer
        // carries utm_medium=cpc and loads may run without a tunnel.
        Arrays.fill(AdManager.adSlots, null);
        AdManager.adsEnabled = true;
        AdManager.adClicks = new DayAdClick(AppUtils.getCurrentDate());
        AdManager.referrerUrl = "utm_source=x&utm_medium=cpc";
        RegionState.loadWithoutVpn = true;
    }

    static void configure(PlaceAds... places) {
        // The config has no update info, only the given places, and reloadPlaceAds rebuilds
        // AdManager.placeAdsList from it.
        ConfigStore.appDispose = new AppDisposeBean(null, Arrays.asList(places));
        AdManager.reloadPlaceAds();
    }

    static PlaceAds place(Place place, SourceAd... sources) {
        return new PlaceAds(place.name, Arrays.asList(sources));
    }

    static void loadAll() {
        AdManager.loadAllPlaces();
        // Idles the main looper so that work the loads queued there runs before the test checks
        // the slots.
        ShadowLooper.idleMainLooper();
    }

    AdContainer container(Activity activity, NativeAdContainer view) {
        // The full-screen tests pass an activity and a null view; the native tests pass a view and
        // a null activity. Kotlin function types need Unit back from these Java lambdas.
        return new AdContainer(activity, null, view, () -> { closed++; return Unit.INSTANCE; },
                () -> { continued++; return Unit.INSTANCE; }, 0);
    }

    static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void placesComeFromTheDefaultConfigReferrerAndNativeTag() {
        assertEquals(DefaultAppConfig.placeAds, ConfigStore.appDispose.getPlaceAds());
        // With an empty referrer native ads are off and 3 places remain; a referrer with
        // utm_medium=cpc turns them on and gives 5.
        AdManager.referrerUrl = "";
        AdManager.reloadPlaceAds();
        assertFalse(AdManager.nativeEnabled);
        assertEquals(3, AdManager.placeAdsList.size());
        AdManager.referrerUrl = "utm_medium=cpc";
        AdManager.reloadPlaceAds();
        assertTrue(AdManager.nativeEnabled);
        assertEquals(5, AdManager.placeAdsList.size());
        loadAll();
        // Reading isLoading also requires that each of the three slots exists after loading.
        for (Place p : new Place[]{AdPlaces.fullScreenPrimary, AdPlaces.nativePrimary, AdPlaces.nativeSecondary}) {
            assertFalse(p.name, AdManager.adSlots[p.index].isLoading);
        }
        // A true NativeTag turns native ads off even with the cpc referrer. It is set back to
        // false so that later tests see native ads allowed.
        AppUtils.getKvStore().encode("NativeTag", true);
        AdManager.reloadPlaceAds();
        assertFalse(AdManager.nativeEnabled);
        AppUtils.getKvStore().encode("NativeTag", false);
    }

    /**
     * The null unit is skipped with nothing logged for it. The blank unit fails and is reported as
     * a load error. The third source loads and gives the slot its type.
     */
    @Test
    public void waterfallSkipsNullUnitsAndFallsThroughFailures() {
        configure(place(AdPlaces.fullScreenPrimary, new SourceAd(null, 1, "int"), new SourceAd(" ", 1, "open"),
                new SourceAd("unit-int", 1, "int")));
        loadAll();
        AdState slot = AdManager.adSlots[AdPlaces.fullScreenPrimary.index];
        assertEquals("int", slot.adType);
        assertFalse(slot.isLoading);
        assertFalse(logged(AdManager.TAG, "adUnit=null"));
        assertTrue(logged("FirebaseAnalytics", "eventLoadError"));
        assertTrue(logged("FirebaseAnalytics", "eventLoadSuccess"));
        assertTrue(logged("Adjust", "YOUR_EVENT_TOKEN_2"));
    }

    /**
     * When the last source fails too, the place's slot is left null.
     */
    @Test
    public void placeWhoseEverySourceFailsIsCleared() {
        configure(place(AdPlaces.nativePrimary, new SourceAd(" ", 1, "nav"), new SourceAd(" ", 1, "int")));
        loadAll();
        assertNull(AdManager.adSlots[AdPlaces.nativePrimary.index]);
    }

    @Test
    public void expiredSlotIsLoadedAgain() {
        configure(place(AdPlaces.fullScreenTertiary, new SourceAd("unit-int", 1, "int")));
        // An expiresAt one millisecond in the past marks the slot as expired. The reload puts a
        // new state there whose expiry lies more than 3,500,000 ms (about 58 minutes) ahead.
        AdState stale = new AdState(AdPlaces.fullScreenTertiary, System.currentTimeMillis() - 1);
        AdManager.adSlots[AdPlaces.fullScreenTertiary.index] = stale;
        loadAll();
        AdState slot = AdManager.adSlots[AdPlaces.fullScreenTertiary.index];
        assertNotSame(stale, slot);
        assertTrue(slot.expiresAt > System.currentTimeMillis() + 3500000L);
        assertFalse(slot.isLoading);
    }

    @Test
    public void nothingLoadsWithoutServerAndTunnel() {
        // With loading without a tunnel switched off, no slot is filled.
        RegionState.loadWithoutVpn = false;
        configure(place(AdPlaces.fullScreenPrimary, new SourceAd("unit-int", 1, "int")));
        loadAll();
        assertNull(AdManager.adSlots[AdPlaces.fullScreenPrimary.index]);
    }

    @Test
    public void showTakesTheHeavierFullScreenAdRunsActionsAndReloads() {
        // With weights of 5 and 1, showing the secondary place uses the primary's heavier ad, as
        // the log line says. Continue and close each run once.
        configure(place(AdPlaces.fullScreenPrimary, new SourceAd("unit-a", 5, "int")),
                place(AdPlaces.fullScreenSecondary, new SourceAd("unit-b", 1, "open")));
        loadAll();
        AdState primary = AdManager.adSlots[AdPlaces.fullScreenPrimary.index];
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.showAd(AdPlaces.fullScreenSecondary, container(activity, null));
        assertTrue(logged(AdManager.TAG, "fullScreenSecondary use fullScreenPrimary ad int"));
        assertEquals(1, continued);
        assertEquals(1, closed);
        assertTrue(logged("FirebaseAnalytics", "eventShow"));
        // After the idle, the used primary slot holds a new, finished load.
        ShadowLooper.idleMainLooper();
        assertNotSame(primary, AdManager.adSlots[AdPlaces.fullScreenPrimary.index]);
        assertFalse(AdManager.adSlots[AdPlaces.fullScreenPrimary.index].isLoading);
        // With no ad for nativePrimary, show runs only continue, so continued reaches 2 while
        // closed stays 1.
        AdManager.showAd(AdPlaces.nativePrimary, container(activity, null));
        assertEquals(2, continued);
        assertEquals(1, closed);
    }

    @Test
    public void nativeAdIsBoundIntoTheContainer() {
        configure(place(AdPlaces.nativePrimary, new SourceAd("unit-nav", 1, "nav")));
        loadAll();
        Application app = RuntimeEnvironment.getApplication();
        // Mask 14 has bit 16 clear (14 & 16 = 0), which asks for the big layout.
        NativeAdContainer view = new NativeAdContainer(app, 14);
        AdManager.showAd(AdPlaces.nativePrimary, container(null, view));
        NativeAdView adView = (NativeAdView) view.getChildAt(0);
        assertEquals("Ad", ((TextView) adView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("unit-nav", ((TextView) adView.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("Open", ((TextView) adView.findViewById(R.id.btn)).getText().toString());
        assertNotNull(adView.findViewById(R.id.media_container));
        assertEquals(1, continued);
        ShadowLooper.idleMainLooper();
        // A second show into the same view replaces the bound ad, so the view still has exactly
        // one child.
        AdManager.showAd(AdPlaces.nativePrimary, container(null, view));
        assertEquals(1, view.getChildCount());
        assertTrue(logged(AdManager.TAG, "nativeAd Impression"));
    }

    @Test
    public void thirdClickOfTheDayStopsAdsAndIsStored() throws Exception {
        configure(place(AdPlaces.nativeSecondary, new SourceAd("unit-nav", 1, "nav")));
        // Mask 30 has bit 16 set (30 & 16 = 16), which asks for the small layout.
        NativeAdContainer view = new NativeAdContainer(RuntimeEnvironment.getApplication(), 30);
        for (int i = 0; i < 3; i++) {
            loadAll();
            AdManager.showAd(AdPlaces.nativeSecondary, container(null, view));
            view.getChildAt(0).findViewById(R.id.btn).performClick();
            // Ads stay on after the first and second clicks of the day and turn off at the third.
            assertEquals(i < 2, AdManager.adsEnabled);
        }
        String stored = AppUtils.getKvStore().decodeString("adClickInfo");
        DayAdClick restored = SerializerHolder.moshi.adapter(DayAdClick.class).fromJson(stored);
        assertEquals(AdManager.adClicks, restored);
        assertEquals(3, restored.times);
        loadAll();
        AdManager.showAd(AdPlaces.nativeSecondary, container(null, view));
        // With ads off, the show still runs continue (its fourth call) and no new click is
        // counted.
        assertEquals(4, continued);
        assertEquals(3, AdManager.adClicks.times);
    }

    @Test
    public void paidEventReportsTheRevenueToTheBackend() throws Exception {
        configure(place(AdPlaces.fullScreenTertiary, new SourceAd("unit-paid", 1, "int")));
        loadAll();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.showAd(AdPlaces.fullScreenTertiary, container(activity, null));
        String report = null;
        // Polls the backend's recorded posts up to 100 times at 50 ms each, five seconds in all,
        // for a body naming this unit.
        for (int i = 0; i < 100 && report == null; i++) {
            Thread.sleep(50);
            report = backend.posted("/secure/report/advalues").stream()
                    .filter(body -> body.contains("\"acode\":\"unit-paid\"")).findFirst().orElse(null);
        }
        assertNotNull(report);
        assertTrue(report, report.contains("\"adId\":\"fullScreenTertiary\"") && report.contains("\"format\":\"int\""));
        assertTrue(report, report.contains("\"values\":0"));
    }
}
