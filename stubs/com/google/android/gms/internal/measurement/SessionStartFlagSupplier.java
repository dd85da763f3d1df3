// Stand-in for the analytics SDK's flag supplier read when a session starts:
// instance.supplier.get() gives the flag values.
package com.google.android.gms.internal.measurement;

public final class SessionStartFlagSupplier {
    public static final SessionStartFlagSupplier instance = new SessionStartFlagSupplier();
    public final Supplier supplier = new Supplier();

    public static final class Supplier {
        public Object get() {
            return new SessionStartFlags();
        }
    }
}
