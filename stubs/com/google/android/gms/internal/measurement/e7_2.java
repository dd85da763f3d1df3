// Stand-in for play-services-measurement's flag supplier: b is the one supplier, a_4() gives its flags.
package com.google.android.gms.internal.measurement;

public final class e7_2 {
    public static final e7_2 b = new e7_2();
    private final g7_2 flags = new g7_2();

    public Object a_4() {
        return flags;
    }
}
