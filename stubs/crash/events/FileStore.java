// Stand-in for Crashlytics' file store: the session folders and the report folders under one root.
package crash.events;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FileStore {
    public final File sessionsDir;
    public final File priorityReportsDir;
    public final File nativeReportsDir;
    public final File reportsDir;

    public FileStore(File root) {
        sessionsDir = new File(root, "sessions");
        priorityReportsDir = new File(root, "priority-reports");
        nativeReportsDir = new File(root, "native-reports");
        reportsDir = new File(root, "reports");
    }

    public static List<File> toList(File[] files) {
        return files == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(files));
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public File getSessionFile(String sessionId, String name) {
        File dir = new File(sessionsDir, sessionId);
        dir.mkdirs();
        return new File(dir, name);
    }
}
