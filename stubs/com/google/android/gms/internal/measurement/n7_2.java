// Stand-in for the analytics SDK's obfuscated flag supplier: b.a.a_4() gives the flag values.
package com.google.android.gms.internal.measurement;

public final class n7_2 {
    public static final n7_2 b = new n7_2();
    public final Supplier a = new Supplier();

    public static final class Supplier {
        public Object a_4() {
            return new o7_2();
        }
    }
}
