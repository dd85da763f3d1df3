// Stand-in for the Facebook SDK's instrument-report filters: kind 2 accepts crash-shield reports,
// kind 4 error reports, any other kind every report.
package support;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {
    private final int kind;

    public FileNameFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        if (kind == 2) {
            return name.matches("^shield_log_[0-9]+\\.json$");
        }
        if (kind == 4) {
            return name.matches("^error_log_[0-9]+\\.json$");
        }
        return name.endsWith(".json");
    }
}
