// Stand-in for the ads SDK's runtime singleton: its error reporter keeps what it is given.
package adsclient;

import java.util.ArrayList;
import java.util.List;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class ErrorReporter {
        public final List<String> reports = new ArrayList<>();

        public void report(String where, Throwable throwable) {
            reports.add(where + ": " + throwable);
        }
    }
}
