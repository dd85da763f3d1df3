package common;

/**
 * The merged Facebook SDK helpers of color.ColorTransform: the Graph path of the cloud-bridge
 * settings, the instrument reports' folder and their upload.
 */
public final class ReportHelpers {
    private ReportHelpers() {
    }

    /** The second argument followed by the first (the Graph path is <app id>/cloudbridge_settings). */
    public static String concat(String suffix, String prefix) {
        return prefix + suffix;
    }

    /** The folder the instrument reports are stored in; null while there is none. */
    public static java.io.File reportDirectory() {
        return instruments.InstrumentReport.directory();
    }

    /** POSTs the reports to <app id>/instruments under the key. */
    public static void sendReports(String key, org.json.JSONArray reports, core.ReportCallback callback) {
        core.RequestFactory.sendReports(key, reports, callback);
    }
}
