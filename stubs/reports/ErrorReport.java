// Stand-in for the Facebook SDK's stored error report: "error_message" and "timestamp" of a JSON file.
package reports;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;

public final class ErrorReport {
    public final File file;
    public String content;
    public Long time;

    public ErrorReport(File file) {
        this.file = file;
        try {
            JSONObject object = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            content = object.optString("error_message", null);
            time = object.has("timestamp") ? object.getLong("timestamp") : null;
        } catch (Exception e) {
            content = null;
        }
    }

    @Override
    public String toString() {
        return "{\"error_message\":" + JSONObject.quote(content) + ",\"timestamp\":" + time + "}";
    }
}
