/*
 * Exercises ColorTransform instances whose behaviour is chosen by the integer passed to the
 * constructor: a colour transfer curve and its inverse, handlers run against an in-memory SQLite
 * database, and callbacks that issue requests and set static flags. The callback test shares
 * static state across its steps: the application id, the recorded requests, the flag holders and
 * the settings store. Each request assertion therefore reads the newest entry of Request.executed,
 * and the steps rely on running in the order written.
 */
package libpieces.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteDatabase;
import color.ColorTransform;
import contexts.ContextFactory;
import core.Request;
import core.RequestMethod;
import core.Sdk;
import events.EventSettingsListener;
import instruments.InstrumentReport;
import java.io.File;
import java.util.List;
import locking.StoreLockException;
import modules.SettingsParameters;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import priorities.PriorityCodes;
import support.AppSettings;
import support.FeatureFlag;
import support.FeatureRegistry;
import support.SettingsStore;
import switches.FlagHolder;
import toggles.ToggleService;

@RunWith(RobolectricTestRunner.class)
public class ColorTransformTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void extendedSrgbTransferAndItsInverse() {
        // On the sRGB curve a linear 0.5 encodes to about 0.735.
        assertEquals(0.735, new ColorTransform(0).invoke(0.5), 0.001);
        // Below zero the curve keeps its linear segment, so 12.92 × -0.001 = -0.01292.
        assertEquals(-0.01292, new ColorTransform(0).invoke(-0.001), 0.00001);
        // Selector 1 undoes selector 0, so the round trip gives back 0.5 to within 1e-9.
        assertEquals(0.5, new ColorTransform(1).invoke(new ColorTransform(0).invoke(0.5)), 1e-9);
        // With zero tolerance, selector 3 has to hand 2.0 back exactly.
        assertEquals(2.0, new ColorTransform(3).invoke(2.0), 0.0);
        // The only requirement here is that this call does not throw.
        new ColorTransform(0).onFailure(new Exception("not scheduled"));
    }

    @Test
    public void eventStoreFunctions() {
        // A null path gives an in-memory database that is gone once the test ends.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER)");
        // Context 1 gets two events and context 2 gets none, so only context 1 should come back
        // from selector 24.
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 2, 'AQI='), (2, 'idle', 0, NULL)");
        db.execSQL("INSERT INTO events (context_id) VALUES (1), (1)");
        List contexts = (List) new ColorTransform(24).apply(db);
        assertEquals(1, contexts.size());
        ContextFactory context = (ContextFactory) contexts.get(0);
        assertEquals("cct", context.backendName);
        // A stored priority of 2 is expected to map to HIGHEST.
        assertSame(PriorityCodes.HIGHEST, context.priority);
        // The stored extras text becomes the array whose second element is checked here.
        assertEquals(2, context.extras[1]);
        // Selector 26 reads the single count column as a long.
        assertEquals(2L, new ColorTransform(26).apply(db.rawQuery("SELECT count(*) FROM events", null)));
        // Context 2 has no events, so the cursor is empty and the result is false.
        assertEquals(false, new ColorTransform(0).apply(db.rawQuery("SELECT * FROM events WHERE context_id = 2", null)));
        try {
            // A failure passed to selector 27 is expected to surface as a StoreLockException that
            // carries the timeout message, not as a return value.
            new ColorTransform(27).apply(new RuntimeException("busy"));
            fail();
        } catch (StoreLockException e) {
            assertEquals("Timed out while trying to acquire the lock.", e.getMessage());
        }
    }

    @Test
    public void featureCallbacks() throws Exception {
        // The request paths checked below are built from this static id.
        Sdk.applicationId = "123";
        new ColorTransform(17).onResult(true);
        // Take the newest recorded request, because earlier steps may already have added others.
        Request bridge = Request.executed.get(Request.executed.size() - 1);
        assertEquals("123/cloudbridge_settings", bridge.graphPath);
        assertSame(RequestMethod.GET, bridge.method);

        // Selector 18 copies its argument into FlagHolder.active, and the call with false checks
        // that it can also clear it.
        new ColorTransform(18).onResult(true);
        assertTrue(FlagHolder.active.get());
        new ColorTransform(18).onResult(false);
        assertTrue(!FlagHolder.active.get());

        new ColorTransform(11).onResult(true);
        assertTrue(ToggleService.INSTANCE.started);

        new ColorTransform(5).onResult(true);
        assertEquals(1, ((EventSettingsListener) SettingsStore.listeners.get(0)).loaded);

        JSONArray rules = new JSONArray("[1]");
        // Selector 16 reads the settings stored under app id "123". The same JSONArray instance
        // has to end up in SettingsParameters.
        SettingsStore.stored.put("123", new AppSettings(rules));
        new ColorTransform(16).onResult(true);
        assertSame(rules, SettingsParameters.parameters);
        assertTrue(SettingsParameters.enabled);

        // Error logs are read from this folder. The third file is an empty object with neither
        // message nor timestamp.
        InstrumentReport.folder = folder.getRoot();
        write("error_log_1.json", "{\"error_message\":\"old\",\"timestamp\":1}");
        write("error_log_2.json", "{\"error_message\":\"new\",\"timestamp\":2}");
        write("error_log_3.json", "{}");
        // The report upload runs only while ErrorReport is enabled.
        FeatureRegistry.enabled.add(FeatureFlag.ErrorReport);
        new ColorTransform(4).onResult(true);
        Request reports = Request.executed.get(Request.executed.size() - 1);
        assertEquals("123/instruments", reports.graphPath);
        JSONArray sent = new JSONArray(((JSONObject) reports.parameters).getString("error_reports"));
        // The log with timestamp 2 is sent first, and only two reports go out, so the empty-object
        // file is left out.
        assertEquals("new", new JSONObject(sent.getString(0)).getString("error_message"));
        assertEquals(2, sent.length());
    }

    /**
     * Writes UTF-8 text into the temporary folder, which the rule deletes after each test.
     */
    private void write(String name, String text) throws Exception {
        java.nio.file.Files.write(new File(folder.getRoot(), name).toPath(), text.getBytes("UTF-8"));
    }
}
