// Stand-in for play-services-measurement's flags: longFlag is a Long flag; get() reads its value,
// which is its default until a value is set (the SDK sets flags from its configuration, which
// nothing here sends).
package com.google.android.gms.internal.measurement;

public final class Flags {
    public static final Flag longFlag = new Flag(0L);

    public static final class Flag {
        private final Object defaultValue;
        private volatile Object value;

        Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        public Object get() {
            Object v = value;
            return v != null ? v : defaultValue;
        }

        public void set(Object value) {
            this.value = value;
        }
    }
}
