/*
 * Exercises EventRecorder over a FileStore rooted in a temporary folder. It covers events written
 * per session as numbered files, a cap that deletes the oldest ones, the order in which finalized
 * report files are listed, and the static read, write and delete helpers.
 */
package libpieces.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import common.SettingsHolder;
import crash.events.EventRecorder;
import crash.events.FileStore;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import model.CrashReport;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EventRecorderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void eventsArePersistedAndTrimmedToTheLimit() throws Exception {
        FileStore store = new FileStore(folder.getRoot());
        EventRecorder recorder = new EventRecorder(store, new SettingsHolder(), null);
        // The event written with true is named event0000000000_, and the trailing underscore sets
        // it apart from the ordinary events.
        recorder.writeEvent(new CrashReport(1L, "crash", "high"), "s1", true);
        // Ten more events bring the session to eleven files before trimming.
        for (int i = 1; i <= 10; i++) {
            recorder.writeEvent(new CrashReport(i, "error", "log" + i), "s1", false);
        }
        String[] names = new File(store.sessionsDir, "s1").list();
        Arrays.sort(names);
        // Nine files remain: the underscored one plus events 3 to 10, so the two oldest ordinary
        // events, 1 and 2, were removed.
        assertEquals(9, names.length);
        assertEquals("event0000000000_", names[0]);
        assertEquals("event0000000003", names[1]);
        // Each event file holds the report as JSON, with the log text under "log".
        assertTrue(EventRecorder.readFile(new File(new File(store.sessionsDir, "s1"), "event0000000010")).contains("\"log\":\"log10\""));
    }

    @Test
    public void finalizedReportsAreListedNewestFirstWithCrashReportsLast() throws Exception {
        FileStore store = new FileStore(folder.getRoot());
        // Puts one file each in priority-reports and native-reports and two in reports; each
        // file's content is its own path.
        for (String path : new String[]{"priority-reports/a", "native-reports/b", "reports/x", "reports/y"}) {
            File file = new File(folder.getRoot(), path);
            file.getParentFile().mkdirs();
            EventRecorder.writeFile(file, path);
        }
        List<String> names = new ArrayList<>();
        for (Object file : new EventRecorder(store, new SettingsHolder(), null).listReportFiles()) {
            names.add(((File) file).getName());
        }
        // Native reports come first, then priority reports, then plain reports, with y listed
        // before x.
        assertEquals(Arrays.asList("b", "a", "y", "x"), names);
    }

    @Test
    public void readWriteAndDeleteHelpers() throws Exception {
        File file = folder.newFile("report");
        // Non-ASCII text checks that writing and reading use the same encoding.
        EventRecorder.writeFile(file, "héllo €");
        assertEquals("héllo €", EventRecorder.readFile(file));
        EventRecorder.deleteFiles(Arrays.asList(file));
        assertFalse(file.exists());
    }
}
