// Stand-in for Crashlytics' event-file filters: kind 7 accepts normal-priority event files
// ("event..." without the "_" suffix); any other kind accepts every event file.
package filters;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {
    private final int kind;

    public FileNameFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("event") && (kind != 7 || !name.endsWith("_"));
    }
}
