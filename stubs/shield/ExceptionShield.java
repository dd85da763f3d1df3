// Stand-in for the Facebook SDK's crash shield: an object whose code threw is disabled and skipped
// afterwards.
package shield;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ExceptionShield {
    public static boolean enabled;
    private static final Set<Object> disabled = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));

    public static boolean isDisabled(Object owner) {
        return disabled.contains(owner);
    }

    public static void handle(Object owner, Throwable throwable) {
        disabled.add(owner);
        Log.w("ExceptionShield", "disabled " + owner, throwable);
    }
}
