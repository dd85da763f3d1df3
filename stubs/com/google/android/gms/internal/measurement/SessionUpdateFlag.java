// Stand-in for the analytics SDK's flag read when a session is updated; its value is unused by the
// callers.
package com.google.android.gms.internal.measurement;

public final class SessionUpdateFlag {
    public static boolean isEnabled() {
        return false;
    }
}
