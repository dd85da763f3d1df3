// Stand-in for Crashlytics' report encoder: writes the event as one JSON object.
package encoding;

import java.io.IOException;
import java.io.Writer;

import model.CrashReport;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportSerializer {
    public void encode(CrashReport report, Writer writer) throws IOException {
        try {
            writer.write(new JSONObject().put("timestamp", report.timestamp).put("type", report.type).put("log", report.log).toString());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
