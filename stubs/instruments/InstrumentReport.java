// Stand-in for the Facebook SDK's stored instrument report: a JSON file in the report folder.
package instruments;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;

public final class InstrumentReport {
    /** The report folder; null until the SDK has one. */
    public static File folder;

    public final File file;
    private JSONObject content;

    public InstrumentReport(File file) {
        this.file = file;
        try {
            content = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            content = null;
        }
    }

    public static File directory() {
        return folder;
    }

    public boolean isValid() {
        return content != null && content.length() > 0;
    }

    @Override
    public String toString() {
        return content == null ? "" : content.toString();
    }
}
