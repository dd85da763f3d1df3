package app.callbacks;

import android.os.Bundle;

public final class BundleTypeSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Holds no state, so one shared instance serves every call. It always writes type 0 into the
     * given bundle.
     */
    public static final BundleTypeSetter INSTANCE = new BundleTypeSetter();

    public BundleTypeSetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Bundle bundle = (Bundle) obj;
        bundle.putInt("type", 0);
        return kotlin.Unit.INSTANCE;
    }
}
