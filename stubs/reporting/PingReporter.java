// Stand-in for the ads SDK's ping reporter: pings are kept here, none is sent.
package reporting;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class PingReporter {
    public static final List<String> pings = new ArrayList<>();

    public static void report(Object target, Object context, String action, Pair... params) {
        StringBuilder ping = new StringBuilder(action);
        for (Pair pair : params) {
            ping.append(' ').append(pair.first).append('=').append(pair.second);
        }
        pings.add(ping.toString());
    }
}
