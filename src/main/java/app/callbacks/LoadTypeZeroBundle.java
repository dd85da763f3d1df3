package app.callbacks;

import android.os.Bundle;

/**
 * Bundle filler for LoadActivity that sets type to 0, shared as INSTANCE.
 */
public final class LoadTypeZeroBundle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final LoadTypeZeroBundle INSTANCE = new LoadTypeZeroBundle();

    public LoadTypeZeroBundle() {
        super(1);
    }

    @Override
    public final Object invoke(Object o1) {
        Bundle bundle = (Bundle) o1;
        bundle.putInt("type", 0);
        return kotlin.Unit.INSTANCE;
    }
}
