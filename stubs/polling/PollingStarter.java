// Stand-in for the Facebook SDK's ANR handler start: started once; prepare() counts its runs.
package polling;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PollingStarter {
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static int prepared;

    public static void prepare() {
        prepared++;
    }
}
