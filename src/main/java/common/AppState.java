package common;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's parameter checks under the name the library code calls them by; it also holds the
 * merged Facebook SDK helpers of color.ColorTransform (concat, reportDirectory, sendReports).
 */
public final class AppState {
    private AppState() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkResultNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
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
