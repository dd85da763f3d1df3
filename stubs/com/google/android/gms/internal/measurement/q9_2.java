// Stand-in for the analytics SDK's obfuscated flag read; its value is unused by the callers.
package com.google.android.gms.internal.measurement;

public final class q9_2 {
    public static boolean c() {
        return false;
    }
}
