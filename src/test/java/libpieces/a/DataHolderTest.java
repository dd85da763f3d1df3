/*
 * Checks DataHolder in a range of unrelated roles, each chosen by the constructor: an int
 * selector, an int plus a target object, or the argument type alone. The roles are a route set, a
 * big-endian byte reader, task completion callbacks, path trimming, an insets builder picked by
 * API level, log forwarding, session tracking, a content-provider query, toolbar menu callbacks,
 * component creation and ad reporting. Each test builds its own holder and asserts on the target
 * it wraps or on static recorders such as PingReporter.pings. Rows is a stub provider registered
 * with Robolectric so that queryAsMap has real cursor rows to read.
 */
package libpieces.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import adsclient.AdLoader;
import adsclient.AdsRuntime;
import analytics.AnalyticsComponent;
import analytics.AnalyticsCore;
import analytics.FeatureFlags;
import analytics.SessionTracker;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Path;
import android.net.Uri;
import android.os.Build;
import app.events.DataHolder;
import com.google.android.gms.internal.measurement.ContentProviderSource;
import insets.InsetsBuilderApi29;
import insets.InsetsBuilderApi30;
import insets.InsetsBuilderBase;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.TreeSet;
import menu.MenuModel;
import menu.MenuPopup;
import menu.Toolbar;
import menuview.OverflowPresenter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import reporting.PingReporter;
import runtime.RuntimeComponent;
import shapes.TrimPathContent;
import signals.SignalGenerator;
import vpn.service.NetworkRange;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DataHolderTest {
    @Test
    public void routeListFiltersAndCutsExcludedRangesOut() {
        DataHolder routes = new DataHolder(21);
        TreeSet set = (TreeSet) routes.target;
        // The set holds a /8 marked true, its lower /9 marked false, and an unrelated /24 marked
        // true.
        set.add(new NetworkRange("10.0.0.0", 8, true));
        set.add(new NetworkRange("10.0.0.0", 9, false));
        set.add(new NetworkRange("192.168.1.0", 24, true));
        // Only the range whose flag is false passes this filter.
        assertEquals("[10.0.0.0/9]", routes.filterByFlag(false).toString());
        assertEquals("[10.128.0.0/9, 192.168.1.0/24]", routes.mergeOverlaps().toString());
    }

    @Test
    public void readerIsBigEndianAndUnsigned() {
        // The bytes are four 0xFF, then two filler bytes, then 00 00 01 00.
        DataHolder reader = new DataHolder(ByteBuffer.wrap(new byte[]{-1, -1, -1, -1, 9, 9, 0, 0, 1, 0}));
        // Read as unsigned, 0xFFFFFFFF is 4294967295 rather than -1.
        assertEquals(4294967295L, reader.readUnsignedInt());
        reader.skipBytes(2);
        // After skipping the two 9s, big-endian 00 00 01 00 gives 256.
        assertEquals(256L, reader.readUnsignedInt());
    }

    @Test
    public void taskLatchIsReleasedBySuccessFailureOrCancel() {
        // Each holder is released by a different completion path before onWake. If a path failed
        // to release it, onWake would not return and the test would hang rather than fail.
        DataHolder success = new DataHolder((Object) null);
        success.onSuccess("done");
        success.onWake();
        DataHolder failure = new DataHolder((Object) null);
        failure.onFailure(new Exception());
        failure.onWake();
        DataHolder cancel = new DataHolder((Object) null);
        cancel.onCanceled();
        cancel.onWake();
    }

    @Test
    public void trimSkipsHiddenContentAndAppliesTheRest() {
        DataHolder trims = new DataHolder(9);
        TrimPathContent hidden = new TrimPathContent(50f, 50f, 0f);
        hidden.hidden = true;
        // A hidden content and a null entry must both be skipped without changing the path.
        trims.target = Arrays.asList(hidden, null);
        Path path = new Path();
        path.addRect(0f, 0f, 100f, 100f, Path.Direction.CW);
        trims.applyTrimPaths(path);
        assertFalse(path.isEmpty());
        // A visible trim with these values leaves nothing of the 100 by 100 rectangle.
        trims.target = Arrays.asList(new TrimPathContent(50f, 50f, 0f));
        trims.applyTrimPaths(path);
        assertTrue(path.isEmpty());
    }

    @Test
    public void insetsBuilderFollowsTheApiLevel() {
        // At the runner's default SDK level, the API 30 builder is chosen.
        assertSame(InsetsBuilderApi30.class, new DataHolder(5).target.getClass());
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            assertSame(InsetsBuilderApi29.class, new DataHolder(5).target.getClass());
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
            // Below level 29, the base builder is used.
            assertSame(InsetsBuilderBase.class, new DataHolder(5).target.getClass());
        } finally {
            // Restores the level so that later tests in the same runner do not inherit 28.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void logLevelsGoToTheirChannels() {
        AnalyticsCore core = new AnalyticsCore();
        DataHolder log = new DataHolder(0, new AnalyticsComponent(core));
        // Level 2 goes to the service error log, 5 to warnings and 3 to info. Arguments follow the
        // message, separated by ", ", and an empty list leaves the message alone.
        log.logEvent(2, "service error", Collections.emptyList(), false, true);
        log.logEvent(5, "warning", Arrays.asList(1), true, false);
        log.logEvent(3, "info", Arrays.asList(1, 2, 3), false, false);
        assertEquals("service error", core.logger.errorServiceLog.last);
        assertEquals("warning, 1", core.logger.warningLog.last);
        assertEquals("info, 1, 2, 3", core.logger.infoLog.last);
    }

    @Test
    public void sessionStartsAndUpdateStartsAPendingOne() {
        AnalyticsCore core = new AnalyticsCore();
        // With this flag on, the session start carries the _aib parameter.
        core.config.enabledFlags.add(FeatureFlags.APP_IN_BACKGROUND);
        DataHolder sessions = new DataHolder(17, new SessionTracker(core));
        sessions.startSession(12_345_678L, true);
        // The session id is the start time in seconds: 12,345,678 ms / 1000 = 12,345.
        assertEquals(12_345L, core.recorder.properties.get("_sid"));
        assertEquals(Arrays.asList("_s"), core.recorder.events);
        assertEquals(1L, core.recorder.params.get(0).getLong("_aib"));
        // A one-minute gap keeps the current session, so no second _s event is logged.
        sessions.updateSession(12_345_678L + 60_000L, false);
        assertEquals(1, core.recorder.events.size());
        // A one-hour gap starts a new session, whose id is 15,945,678 / 1000 = 15,945.
        sessions.updateSession(12_345_678L + 3_600_000L, false);
        assertEquals(Arrays.asList("_s", "_s"), core.recorder.events);
        assertEquals(15_945L, core.prefs.sessionId.getLong());
    }

    @Test
    public void contentProviderRowsBecomeAMap() {
        Robolectric.setupContentProvider(Rows.class, "libpieces.rows");
        Uri uri = Uri.parse("content://libpieces.rows/flags");
        DataHolder query = new DataHolder(0, new ContentProviderSource(RuntimeEnvironment.getApplication().getContentResolver(), uri));
        // Rows returns key a twice and the later row wins, so the map has 2 entries and a maps to
        // "3".
        Map map = (Map) query.queryAsMap();
        assertEquals(2, map.size());
        assertEquals("3", map.get("a"));
    }

    @Test
    public void toolbarMenuChangeChecksThePopupAndProviders() {
        Toolbar toolbar = new Toolbar();
        DataHolder callback = new DataHolder(3, toolbar);
        // With no menu providers and no presenter, both callbacks return normally.
        callback.onMenuChanged(new MenuModel());
        callback.onItemSelected(null);
        // Once a provider exists, the popup check runs and fails on the missing presenter.
        toolbar.menuHostHelper.menuProviders.add(new Object());
        try {
            callback.onMenuChanged(new MenuModel());
            fail();
        } catch (NullPointerException expected) {
        }
        toolbar.menuView.presenter = new OverflowPresenter();
        toolbar.menuView.presenter.overflowPopup = new MenuPopup();
        toolbar.menuView.presenter.overflowPopup.showing = true;
        // With a showing overflow popup in place, the same change goes through.
        callback.onMenuChanged(new MenuModel());
    }

    @Test
    public void createInstanceNeedsAContext() {
        // The created component keeps the context it was given.
        assertSame(RuntimeEnvironment.getApplication(), ((RuntimeComponent) new DataHolder(1, RuntimeEnvironment.getApplication()).createInstance()).context);
        try {
            new DataHolder(1, null).createInstance();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("android.content.Context must be set", e.getMessage());
        }
    }

    @Test
    public void adLatencyAndSignalCallbacksReport() {
        AdLoader loader = new AdLoader();
        // Each record starts with its outcome and the number passed in, and a failure record ends
        // with its reason.
        new DataHolder(2, loader).reportSuccess(3, System.currentTimeMillis());
        new DataHolder(2, loader).reportFailure(System.currentTimeMillis(), "timeout", 4);
        assertTrue(loader.latency.records.get(0).startsWith("ok 3 "));
        assertTrue(loader.latency.records.get(1).startsWith("fail 4 ") && loader.latency.records.get(1).endsWith(" timeout"));
        // A signal collection failure both sends a ping with its reason and files an error report
        // that names the failing step.
        new DataHolder(2, new SignalGenerator()).onError(new RuntimeException("no webview"));
        assertTrue(PingReporter.pings.contains("sgf sgf_reason=no webview"));
        assertTrue(AdsRuntime.instance.errorReporter.reports.get(0).startsWith("SignalGeneratorImpl.initializeWebViewForSignalCollection"));
    }

    /**
     * Stub provider whose query returns the same three rows for any uri, including a repeated key.
     */
    public static final class Rows extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Column names come from the caller's projection, so the query has to ask for two
            // columns to fit these rows.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"a", "1"});
            cursor.addRow(new Object[]{"b", "2"});
            cursor.addRow(new Object[]{"a", "3"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
