/*
 * Drives the home page's jobs: what it shows, the top-bar icons, connect with and without VPN
 * consent or network, disconnect with its result ad, the server box, live VPN state, the home tip,
 * and the ad notice, China and update dialogs. setUp resets the static state the page reads (VPN
 * level, guide record and kv keys, region flag, shipped config, network). It also rewires
 * Compose's main dispatcher to this test's Choreographer. open sets the selected server, builds
 * the page, settles and drains the pages started meanwhile. The checks then read texts through
 * Screens or call the page's handlers directly.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.AdManager;
import ads.AppUtils;
import ads.ServiceListManager;
import ads.VpnController;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.Choreographer;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import app.callbacks.MainActivityClickHandler;
import com.dorrora.svpn.bean.AppDisposeBean;
import com.dorrora.svpn.bean.GuideBean;
import com.dorrora.svpn.bean.ServiceListBean;
import com.dorrora.svpn.bean.UpdateInfo;
import com.dorrora.svpn.pager.ConnectResultActivity;
import com.dorrora.svpn.pager.ConnectingActivity;
import com.dorrora.svpn.pager.LoadActivity;
import com.dorrora.svpn.pager.MainActivity;
import com.dorrora.svpn.pager.MoreActivity;
import com.dorrora.svpn.pager.ServiceListActivity;
import config.AppFlags;
import com.secureline.vpnprivacy2023.R;
import config.ConfigStore;
import config.RegionState;
import config.SpeedHolder;
import de.blinkt.openvpn.activities.DisconnectVPN;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.ContinuationInterceptor;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.ReflectionHelpers;
import support.Screens;
import util.AppState;
import vpn.service.ConnectionStatus;
import vpn.service.VpnStatus;

/** The home page's jobs, driven through its texts (page and dialogs) or the handlers its icons call. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Read once when the class loads, before any test replaces the config; setUp puts it back each
     * time.
     */
    static final AppDisposeBean shipped = ConfigStore.appDispose;
    final ServiceListBean server = new ServiceListBean("US", "Loopback", "127.0.0.2", "udp:1194", "", "", 100, "");

    @Before
    public void setUp() throws InterruptedException {
        ShadowChoreographer.setPaused(true);
        // A null prepare result means VpnService.prepare reports consent as already given, so
        // connect shows no consent screen unless a test sets an intent.
        ShadowVpnService.setPrepareResult(null);
        VpnStatus.lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
        AdManager.nativeEnabled = false;
        // The home tip starts out recorded, both in memory and in the kv store, so it stays hidden
        // unless a test clears GuideInfo.
        AppState.guideBean = new GuideBean();
        AppState.guideBean.setHomeTip(true);
        AppUtils.putKvString("GuideInfo", "{\"homeTip\":true}");
        AppUtils.putKvString("today_guide", "");
        AppUtils.putKvString("svpn_update", "");
        // Outside China by default; a test that sets this flag gets the app-choice dialog.
        AppFlags.inChina = false;
        ConfigStore.appDispose = shipped;
        online(true);
        // Robolectric gives each test a new Choreographer, but Compose keeps the first test's in its
        // main dispatcher, where a frame asked for before the reset never comes: point it at this one.
        Object main = AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        ReflectionHelpers.setField(main, "choreographer", Choreographer.getInstance());
        // With the flag cleared, the dispatcher asks the new Choreographer for a frame instead of
        // waiting on the old one. The frame clock holds a Choreographer of its own, so it is
        // repointed as well.
        ReflectionHelpers.setField(main, "scheduledFrameDispatch", false);
        ReflectionHelpers.setField(ReflectionHelpers.getField(main, "frameClock"), "choreographer", Choreographer.getInstance());
        // The app's start applies the shipped server list and pings it to pick a server: let the
        // list land and end that ping round, so each test's own pick stays.
        for (int i = 0; i < 100 && ServiceListManager.generation == 0; i++) {
            // At most 100 rounds, ten seconds of frame time; the loop ends early once a list lands
            // and does not fail if none does.
            settle(100);
        }
        ServiceListManager.generation++;
        settle(100);
    }

    void online(boolean on) {
        // Online means the active network's capabilities include INTERNET; offline gives that
        // network capabilities without it.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (on) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    ActivityController<MainActivity> open(ServiceListBean selected) throws Exception {
        // The server is set before the page is built, and the pages started while setting up are
        // drained so that started() sees only the test's own.
        VpnController.instance.selectedServer.setValue(selected);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        settle(300);
        while (Screens.nextStarted() != null) {
            // pages started before this step
        }
        return home;
    }

    // Each step announces the state written outside composition, as Compose's snapshot watcher does.
    static void settle(long millis) throws InterruptedException {
        // Rounds up to whole 100 ms steps: settle(250) runs steps at t = 0, 100 and 200, three in
        // all. Each step flushes snapshot writes, lets background threads run for 30 ms, then
        // advances the paused clock.
        for (long t = 0; t < millis; t += 100) {
            Snapshot.Companion.sendApplyNotifications();
            Thread.sleep(30);
            Screens.run(Duration.ofMillis(100));
        }
    }

    static void click(Activity page, String text) throws InterruptedException {
        // The 100 ms settle after each tap puts the recomposition and any started page in place
        // before the checks run.
        Screens.click(page, text);
        settle(100);
    }

    static Intent started(Class<? extends Activity> page) {
        Intent next = Screens.nextStarted();
        // Compares class names, so a wrong or missing page fails showing both names. A missing
        // intent, or one with no component, compares as null.
        assertEquals(page.getName(), next == null || next.getComponent() == null ? null : next.getComponent().getClassName());
        return next;
    }

    // The home tip covers the page and is drawn last: the last clickable node is the one a tap hits.
    static kotlin.jvm.functions.Function0<?> topmostClickable(Activity activity) {
        kotlin.jvm.functions.Function0<?> top = null;
        for (SemanticsNode node : Screens.nodes(activity.getWindow().getDecorView())) {
            AccessibilityAction<?> onClick = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
            // Keeps the last node that has an onClick action; the result is null when no node has
            // one.
            top = onClick != null && onClick.getAction() != null ? (kotlin.jvm.functions.Function0<?>) onClick.getAction() : top;
        }
        return top;
    }

    // The page's dialogs are windows of their own.
    static void clickDialog(String text) throws InterruptedException {
        Screens.clickDialog(text);
        settle(100);
    }

    /**
     * The texts run in order: bar title, server name, ping, button. With no server, the picker
     * text replaces the name and the ping. The level starts at 0, the finger guide shows, the ad
     * box is attached and the tip is hidden.
     */
    @Test
    public void pageShowsBarStatusServerButtonGuideAndAdBox() throws Exception {
        MainActivity home = open(server).get();
        assertEquals(List.of("Safe VPN", "Loopback", "100ms", "connect"), Screens.texts(home));
        assertEquals(0, (int) home.getLevelState().getValue());
        assertTrue(home.getFingerGuideState().getValue());
        assertTrue(home.getAdView().isAttachedToWindow());
        assertFalse(home.getHomeTipShown().getValue());
        VpnController.instance.selectedServer.setValue(null);
        settle(200);
        assertEquals(List.of("Safe VPN", "select service", "connect"), Screens.texts(home));
    }

    /**
     * The handler's first call, here with the more icon, connects and opens the connecting page
     * with source 0. Later calls open each icon's page: more, then the load page with type 0 for
     * test and type 1 for address.
     */
    @Test
    public void firstTopBarTapConnectsThenIconsOpenTheirPages() throws Exception {
        MainActivity home = open(server).get();
        MainActivityClickHandler bar = new MainActivityClickHandler(home, 0);
        bar.invoke(R.mipmap.ic_more);
        assertEquals(0, started(ConnectingActivity.class).getIntExtra("source", -1));
        bar.invoke(R.mipmap.ic_more);
        started(MoreActivity.class);
        bar.invoke(R.mipmap.ic_test);
        assertEquals(0, started(LoadActivity.class).getBundleExtra("bundle").getInt("type", -1));
        bar.invoke(R.mipmap.ic_address);
        assertEquals(1, started(LoadActivity.class).getBundleExtra("bundle").getInt("type", -1));
    }

    @Test
    public void connectAsksConsentThenOpensConnectingOrTheServerList() throws Exception {
        MainActivity home = open(server).get();
        Intent consent = new Intent("consent");
        // A non-null prepare result is the consent screen. The page starts it for a result with
        // request code 70, and RESULT_OK goes on to the connecting page.
        ShadowVpnService.setPrepareResult(consent);
        click(home, "connect");
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(70, asked.requestCode);
        assertEquals("consent", Screens.nextStarted().getAction());
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertEquals(0, started(ConnectingActivity.class).getIntExtra("source", -1));

        // With consent given and no server picked, connect opens the server list instead.
        ShadowVpnService.setPrepareResult(null);
        VpnController.instance.selectedServer.setValue(null);
        click(home, "connect");
        started(ServiceListActivity.class);
    }

    @Test
    public void offlineConnectShowsTheNetworkTipAndTryAgainRunsItAgain() throws Exception {
        MainActivity home = open(server).get();
        // Offline, connect starts nothing and shows the network tip. Once the network is back, try
        // again runs connect and closes the tip.
        online(false);
        click(home, "connect");
        assertNull(Screens.nextStarted());
        assertTrue(Screens.dialogTexts().toString(), Screens.dialogTexts().contains("Your network cannot be connected, please check the network and try again"));
        online(true);
        clickDialog("try again");
        settle(400);
        started(ConnectingActivity.class);
        assertTrue(Screens.dialogTexts().isEmpty());
    }

    @Test
    public void disconnectConfirmShowsTheResultAdOpensTheReportAndStopsTheVpn() throws Exception {
        // Loading allowed without a tunnel lets the ads load, so the disconnect can show one
        // before the report page.
        RegionState.loadWithoutVpn = true;
        AdManager.loadAllPlaces();
        settle(100);
        VpnStatus.lastLevel = ConnectionStatus.LEVEL_CONNECTED;
        MainActivity home = open(server).get();
        click(home, "disconnect");
        assertTrue(Screens.dialogTexts().contains("Do you want to disconnect?"));
        clickDialog("OK");
        // The ad shown comes from another slot, as the fullScreenSecondary log line shows, and the
        // report page opens with type 2.
        assertTrue(ShadowLog.getLogsForTag(AdManager.TAG).stream().anyMatch(l -> l.msg.startsWith("fullScreenSecondary use")));
        assertEquals(2, started(ConnectResultActivity.class).getIntExtra("type", -1));
        List<String> services = new ArrayList<>();
        // Drains every started service, since the disconnect need not be the first one.
        for (Intent i; (i = shadowOf((android.app.Application) app).getNextStartedService()) != null; ) {
            services.add(i.getComponent().getClassName());
        }
        assertTrue(services.toString(), services.contains(DisconnectVPN.class.getName()));
    }

    @Test
    public void serverBoxOpensTheServerListOrTheNetworkTipOffline() throws Exception {
        MainActivity home = open(server).get();
        click(home, "Loopback");
        started(ServiceListActivity.class);
        online(false);
        // Offline, the server box starts nothing; try again after going online opens the list.
        click(home, "Loopback");
        assertNull(Screens.nextStarted());
        online(true);
        clickDialog("try again");
        settle(400);
        started(ServiceListActivity.class);
    }

    @Test
    public void liveStateFollowsTheVpnAndAServerPickedElsewhereShowsOnReturn() throws Exception {
        ActivityController<MainActivity> page = open(server);
        MainActivity home = page.get();
        // The engine's state and byte counts reach the page. Disconnect shows, today's date is
        // stored under today_guide, the finger guide hides, and the counts land in SpeedHolder.
        VpnStatus.updateStateString("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED);
        VpnStatus.updateByteCount(5000, 1000);
        settle(200);
        assertEquals(List.of("Safe VPN", "Loopback", "100ms", "disconnect"), Screens.texts(home));
        assertEquals(AppUtils.getCurrentDate(), AppUtils.getKvStore().decodeString("today_guide"));
        assertFalse(home.getFingerGuideState().getValue());
        assertEquals(5000, SpeedHolder.download);
        assertEquals(1000, SpeedHolder.upload);

        // A server picked while the page is stopped shows, with its own ping, once the page
        // resumes.
        page.pause().stop();
        VpnController.instance.selectedServer.setValue(new ServiceListBean("DE", "Elsewhere", "127.0.0.3", "udp:1194", "", "", 42, ""));
        page.restart().start().resume();
        settle(200);
        assertEquals(List.of("Safe VPN", "Elsewhere", "42ms", "disconnect"), Screens.texts(home));
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        settle(200);
        assertTrue(Screens.texts(home).contains("connect"));
    }

    @Test
    public void homeTipTapRecordsTheTipAndConnects() throws Exception {
        // An empty guide record shows the tip. Tapping it hides the tip, records homeTip in memory
        // and in the kv store, and connects.
        AppUtils.putKvString("GuideInfo", "{}");
        MainActivity home = open(server).get();
        assertTrue(home.getHomeTipShown().getValue());
        topmostClickable(home).invoke();
        settle(200);
        assertFalse(home.getHomeTipShown().getValue());
        assertTrue(AppState.guideBean.getHomeTip());
        assertTrue(AppUtils.getKvStore().decodeString("GuideInfo").contains("\"homeTip\":true"));
        started(ConnectingActivity.class);
    }

    @Test
    public void adNoticeShowsUntilKnowIsTapped() throws Exception {
        // With native ads on, the ad notice comes up. Know stores NotifyUserAd, and a page opened
        // after that shows no notice.
        AdManager.nativeEnabled = true;
        open(server);
        assertTrue(Screens.dialogTexts().toString(), Screens.dialogTexts().contains("Know"));
        clickDialog("Know");
        assertTrue(AppUtils.getKvStore().containsKey("NotifyUserAd"));
        assertTrue(Screens.dialogTexts().isEmpty());
        open(server);
        assertTrue(Screens.dialogTexts().isEmpty());
    }

    @Test
    public void chinaUserDialogLeaveClosesTheApp() throws Exception {
        // The China flag brings up the app-choice dialog, and leave finishes the home page.
        AppFlags.inChina = true;
        MainActivity home = open(server).get();
        assertTrue(Screens.dialogTexts().contains("Choose APP so that its network transmission is protected"));
        clickDialog("leave");
        assertTrue(home.isFinishing());
    }

    @Test
    public void updateDialogOpensTheStoreOrWaitsUntilTomorrow() throws Exception {
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=pkg.newer"));
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "store.app";
        storeApp.activityInfo.name = "store.app.Details";
        // Registers an app for the market intent so that opening the store resolves under
        // Robolectric.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(store, storeApp);
        // With the second flag false, the dialog offers Next time, which stores today under
        // svpn_update. A page opened the same day then shows no dialog.
        ConfigStore.appDispose = new AppDisposeBean(new UpdateInfo(30, false, "New version", "Please update", "pkg.newer"), null);
        open(server);
        clickDialog("Next time");
        assertEquals(AppUtils.getCurrentDate(), AppUtils.getKvStore().decodeString("svpn_update"));
        assertTrue(Screens.dialogTexts().isEmpty());
        open(server);
        assertTrue(Screens.dialogTexts().isEmpty());
        // With that flag true, the dialog lists only title, message and update, even on a day
        // already put off, and update opens the store link.
        ConfigStore.appDispose = new AppDisposeBean(new UpdateInfo(30, true, "New version", "Please update", "pkg.newer"), null);
        open(server);
        assertEquals(List.of("New version", "Please update", "update"), Screens.dialogTexts());
        clickDialog("update");
        assertEquals(store.getData(), Screens.nextStarted().getData());
    }

    @Test
    public void resumeRequestsTheNativeAdUnlessTheTipIsUpAndBackGoesHome() throws Exception {
        // The cpc referrer enables native ads, and loading without a tunnel fills their slot. The
        // page's box therefore gets one ad, and each resume adds one to the count.
        AdManager.referrerUrl = "utm_medium=cpc";
        AdManager.reloadPlaceAds();
        RegionState.loadWithoutVpn = true;
        AdManager.loadAllPlaces();
        settle(100);
        ActivityController<MainActivity> page = open(server);
        MainActivity home = page.get();
        assertEquals(1, home.getAdView().getChildCount());
        int shown = home.getResumeCount().getValue();
        page.pause().resume();
        assertEquals(shown + 1, (int) home.getResumeCount().getValue());

        AdManager.nativeEnabled = false;
        // With the tip up (an empty guide record), a resume requests no ad: the box stays empty
        // and the count does not move.
        AppUtils.putKvString("GuideInfo", "{}");
        ActivityController<MainActivity> tipped = open(server);
        int hidden = tipped.get().getResumeCount().getValue();
        tipped.pause().resume();
        assertEquals(0, tipped.get().getAdView().getChildCount());
        assertEquals(hidden, (int) tipped.get().getResumeCount().getValue());

        // Back on home starts an intent with the home category and leaves the page unfinished.
        home.onBackPressed();
        Intent next = Screens.nextStarted();
        assertTrue(next.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(home.isFinishing());
    }
}
