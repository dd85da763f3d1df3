// Stand-in for play-services-measurement's flag supplier: instance is the one supplier, get() gives
// its flags.
package com.google.android.gms.internal.measurement;

public final class FlagSupplier {
    public static final FlagSupplier instance = new FlagSupplier();
    private final Flags flags = new Flags();

    public Object get() {
        return flags;
    }
}
