/*
 * Tests how the app loads, groups, stores and applies the server list, pings the servers, shows
 * the server page, fetches the IP location and reports its push token, all against a local
 * backend. The backend reads its server answer from a file that tests rewrite with serve(); tests
 * that change it restore the three-server list at their end. listRequests holds the number of list
 * POSTs seen so far. settle waits for the app start's own list request to pass that count, and
 * load runs loadServiceList and records the new count. A custom main-thread executor tracks
 * LiveData posts, so that a post dropped as one test ends is delivered before the next.
 */
package serverlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ads.AppUtils;
import ads.ServiceListLoaderKt;
import ads.ServiceListManager;
import ads.VpnController;
import ads.LocationFetchTask;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import backend.LocalBackend;
import com.dorrora.svpn.bean.LocationBean;
import com.dorrora.svpn.bean.ServiceCountryItem;
import com.dorrora.svpn.bean.ServiceListBean;
import com.dorrora.svpn.pager.ServiceListActivity;
import config.AppFlags;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import config.LocationCache;
import config.RegionState;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import support.Screens;

/** Server list, pings, backend API and IP location, against the local backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    static LocalBackend backend;
    /**
     * Kept so that serve() can rewrite the server answer during a test.
     */
    static File servers;
    /**
     * Static, so it carries the count from one test to the next test's settle.
     */
    static int listRequests;
    /**
     * A concurrent set, because ping threads call postToMainThread while the test thread reads and
     * runs these posts.
     */
    static final Set<Runnable> posts = ConcurrentHashMap.newKeySet();

    /**
     * One server record with the given country code, name and host; the port is udp:1194 and the
     * remaining fields are empty.
     */
    static String server(String country, String name, String host) {
        return "{\"vpName\":\"\",\"password\":\"\",\"nation_short\":\"" + country + "\",\"encryptPort\":\"udp:1194\",\"city\":\"\","
                + "\"clusterName\":\"\",\"icon\":\"\",\"alissRemote\":\"" + name + "\",\"web_ip\":\"" + host + "\"}";
    }

    static void serve(String... records) throws Exception {
        // Replaces the whole answer; with no records the file holds "[]".
        Files.writeString(servers.toPath(), "[" + String.join(",", records) + "]");
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        servers = File.createTempFile("servers", ".json");
        File locations = File.createTempFile("locations", ".json");
        // The loopback client's location; the location test expects the country code sg from it.
        Files.writeString(locations.toPath(), "{\"127.0.0.1\":{\"countryCode\":\"SG\",\"latitude\":1.3,\"longitude\":103.8,\"cityName\":\"Singapore\",\"regionName\":\"Central\"}}");
        // Two us servers and one gb server, which the app groups as us2 and gb1.
        serve(server("us", "US A", "127.0.0.21"), server("gb", "UK B", "127.0.0.22"), server("us", "US C", "127.0.0.23"));
        backend = LocalBackend.start(0, servers, locations);
        // before the app starts: VpnApp sends the list and location requests at once
        backend.pointAppHere();
        // Robolectric empties the main looper between tests: a selected server posted from a ping
        // thread as a test ends would never reach the (static) LiveData, which then drops every
        // later post. Posts are tracked, and one a test's end dropped is delivered before the next.
        DefaultTaskExecutor executor = new DefaultTaskExecutor();
        // Only postToMainThread differs from the default executor; disk work and the main-thread
        // check are passed through.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            public void executeOnDiskIO(Runnable task) { executor.executeOnDiskIO(task); }
            public boolean isMainThread() { return executor.isMainThread(); }
            public void postToMainThread(Runnable task) {
                // The wrapper removes itself from the set before running, so a post runs at most
                // once, whether the looper or settle delivers it.
                Runnable once = new Runnable() { public void run() { if (posts.remove(this)) task.run(); } };
                posts.add(once);
                new Handler(Looper.getMainLooper()).post(once);
            }
        });
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void settle() throws Exception {
        ShadowChoreographer.setPaused(true);
        // Delivers any posts that the end of the previous test left undelivered.
        posts.forEach(Runnable::run);
        AppFlags.pinnedCountry = "";
        // lets the start's own list request (and the location request) finish
        pumpUntil(() -> backend.posted("/secure/server/lists").size() > listRequests);
        // 30 rounds of idling with 10 ms sleeps let the answers to those requests be applied
        // before the test starts.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        listRequests = backend.posted("/secure/server/lists").size();
    }

    static void pumpUntil(BooleanSupplier done) throws Exception {
        // At most 500 rounds of about 10 ms of real time each, roughly 5 s.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static void load() throws Exception {
        // Runs the loader on the IO dispatcher; the lambda passes its continuation c on to the
        // suspend function.
        Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, c) -> ServiceListLoaderKt.loadServiceList(c));
        pumpUntil(job::isCompleted);
        // Counted here, so the next test's settle waits for a request newer than this one.
        listRequests = backend.posted("/secure/server/lists").size();
    }

    static List<String> countries() {
        List<String> shown = new ArrayList<>();
        for (Object item : ServiceListManager.serviceList) {
            // The list holds ServiceCountryItem entries; anything else would make this cast throw.
            ServiceCountryItem country = (ServiceCountryItem) item;
            // A country code followed by its server count, e.g. us2.
            shown.add(country.getCountry() + country.getChildList().size());
        }
        return shown;
    }

    @Test
    public void serverAnswerIsGroupedStoredAndApplied() throws Exception {
        // Clears the stored list, so that the loaded answer is stored anew.
        AppUtils.getKvStore().encode("service_list", "");
        load();
        // Grouped by country in first-seen order: us (A and C), then gb.
        assertEquals(List.of("us2", "gb1"), countries());
        assertTrue(AppUtils.getKvStore().decodeString("service_list").contains("\"host\":\"127.0.0.23\""));
        // The body of the last list request the backend received.
        String posted = backend.posted("/secure/server/lists").get(backend.posted("/secure/server/lists").size() - 1);
        assertTrue(posted, posted.contains("\"pkgName\":") && posted.contains("\"versionCode\":26") && posted.contains("\"firstUnfold\":"));
    }

    @Test
    public void failedOrEmptyAnswerKeepsTheLocalList() throws Exception {
        AppUtils.getKvStore().encode("service_list", "");
        // The first round has no served file, the second an empty list; both keep the local list
        // and leave the stored list empty.
        servers.delete();
        load();
        assertEquals(List.of("us2", "de1", "sg1"), countries());
        serve();
        load();
        assertEquals(List.of("us2", "de1", "sg1"), countries());
        assertEquals("", AppUtils.getKvStore().decodeString("service_list"));
        // Restores the three-server answer for later tests.
        serve(server("us", "US A", "127.0.0.21"), server("gb", "UK B", "127.0.0.22"), server("us", "US C", "127.0.0.23"));
    }

    @Test
    public void pingsRecordLatencyAndPickTheFastestPinnedServer() throws Exception {
        AppFlags.pinnedCountry = "fr";
        // "[::1" fails its lookup at once, without traffic: a server that does not answer
        serve(server("fr", "FR mute", "[::1"), server("fr", "FR fast", "127.0.0.31"), server("it", "IT", "127.0.0.32"));
        AppUtils.getKvStore().encode("service_list", "");
        load();
        List<ServiceListBean> all = ServiceListManager.servers();
        // servers() follows the served order: mute, then fast, then the it server.
        ServiceListBean mute = all.get(0), fast = all.get(1), other = all.get(2);
        // Loopback servers answer in under 100 ms, and the fastest server of the pinned country
        // becomes the selected server.
        pumpUntil(() -> fast.getMs() < 100 && other.getMs() < 100
                && VpnController.instance.selectedServer.getValue() == fast);
        // The server that could not be reached is recorded at 1000 ms.
        assertEquals(1000, mute.getMs());
        assertEquals("127.0.0.31", fast.getIpAddress());
        // the same shape again starts no new round
        int generation = ServiceListManager.generation;
        // A copy of the current list has the same shape, so the generation must stay the same.
        ServiceListManager.updateServiceList(new ArrayList<>(ServiceListManager.serviceList));
        assertEquals(generation, ServiceListManager.generation);
        // Restores the three-server answer for later tests.
        serve(server("us", "US A", "127.0.0.21"), server("gb", "UK B", "127.0.0.22"), server("us", "US C", "127.0.0.23"));
    }

    @Test
    public void pageShowsCountriesAndServersAndPicksOne() throws Exception {
        // Pins us, so that the ping pick is a us server, not UK B.
        AppFlags.pinnedCountry = "us";
        // from the shipped list to the answer: a new shape, so a new ping round
        AppUtils.getKvStore().encode("service_list", "");
        load();
        // the pings end before the page opens, so their pick comes before the user's
        pumpUntil(() -> ServiceListManager.servers().stream().allMatch(s -> s.getMs() < 100));
        Activity page = Robolectric.buildActivity(ServiceListActivity.class).setup().get();
        Screens.run(java.time.Duration.ofMillis(300));
        List<String> texts = Screens.texts(page);
        // The message lists all texts if one of them is missing.
        assertTrue(texts.toString(), texts.contains("US") && texts.contains("Fast location") && texts.contains("UK B"));
        Screens.click(page, "US");
        Screens.run(java.time.Duration.ofMillis(300));
        // After the first tap on US, US A appears exactly twice.
        assertTrue(Screens.texts(page).toString(), Screens.texts(page).stream().filter("US A"::equals).count() == 2);
        Screens.click(page, "US");
        Screens.run(java.time.Duration.ofMillis(300));
        // refresh: the top-right icon spins, then the list is reshuffled and shown again
        clickRightmost(page);
        Screens.run(java.time.Duration.ofSeconds(3));
        assertTrue(Screens.texts(page).contains("UK B"));
        Screens.click(page, "UK B");
        // Tapping UK B makes it the selected server and finishes the page.
        pumpUntil(() -> "UK B".equals(VpnController.instance.selectedServer.getValue().getName()));
        assertTrue(page.isFinishing());
    }

    static void clickRightmost(Activity page) {
        // Keeps the node with the largest left bound; on a tie, the first one found stays. If no
        // node is clickable, best stays null and the next line throws.
        SemanticsNode best = null;
        for (SemanticsNode node : Screens.nodes(page.getWindow().getDecorView())) {
            if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null
                    && (best == null || node.getBoundsInRoot().getLeft() > best.getBoundsInRoot().getLeft())) {
                best = node;
            }
        }
        AccessibilityAction<?> click = SemanticsConfigurationKt.getOrNull(best.getConfig(), SemanticsActions.INSTANCE.getOnClick());
        ((kotlin.jvm.functions.Function0<?>) click.getAction()).invoke();
    }

    @Test
    public void startRequestAndFetchCacheTheLocation() throws Exception {
        // The start's own location request has already set the country code from the SG record.
        assertEquals("sg", RegionState.countryCode);
        assertTrue(RegionState.loadWithoutVpn && !AppFlags.inChina && AppUtils.getKvStore().decodeBool("NativeTag"));
        LocationCache.location = null;
        // Fetches anew, since the cache was just cleared.
        LocationBean fetched = new LocationFetchTask("tag").run();
        assertEquals("127.0.0.1", fetched.getIpAddress());
        // The fetched location is also stored in the cache.
        assertEquals(fetched, LocationCache.location);
    }

    @Test
    public void startReportsThePushTokenToTheBackend() throws Exception {
        String token = FirebaseMessaging.getInstance(FirebaseApp.getInstance()).blockingGetToken();
        // Waits until a token report that carries this exact token reaches the backend.
        pumpUntil(() -> backend.posted("/secure/report/token").stream().anyMatch(p -> p.contains("\"token\":\"" + token + "\"")));
    }
}
