package com.google.android.gms.internal.measurement;

import androidx.compose.runtime.Composer;

/**
 * Code the compiled app shares between its classes: a hash step of the data classes, a
 * three-part string join, and the group ends that close a layout node in the compiled composables.
 */
public final class e6_2 {

    private e6_2() {
    }

    /** One step of a data-class hashCode: (hash + value.hashCode()) * factor. */
    public static int g(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static String k(String a, String b, String c) {
        return a + b + c;
    }

    /** Four group ends in order: true ends a node, false a replaceable group. */
    public static void r(Composer composer, boolean a, boolean b, boolean c, boolean d) {
        end(composer, a);
        end(composer, b);
        end(composer, c);
        end(composer, d);
    }

    private static void end(Composer composer, boolean node) {
        if (node) {
            composer.endNode();
        } else {
            composer.endReplaceableGroup();
        }
    }
}
