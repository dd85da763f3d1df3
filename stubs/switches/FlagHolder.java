// Stand-in for a Facebook SDK feature switch.
package switches;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagHolder {
    public static final AtomicBoolean active = new AtomicBoolean(false);
}
