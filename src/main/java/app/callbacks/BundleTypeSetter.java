package app.callbacks;

import android.os.Bundle;

public final class BundleTypeSetter extends jb.k_2 implements ib.k_2 {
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
        return ya.o_2.a;
    }
}
