// Stand-in for a Facebook SDK purchase-logging manager: enabled, then started.
package atomics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicToggle {
    public static final AtomicBoolean enabled = new AtomicBoolean(false);
    public static boolean started;

    public static void start() {
        started = enabled.get();
    }
}
