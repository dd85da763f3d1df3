package app.callbacks;

import android.os.Bundle;

/**
 * Bundle filler for LoadActivity that sets type to 1, shared as INSTANCE.
 */
public final class LoadTypeOneBundle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final LoadTypeOneBundle INSTANCE = new LoadTypeOneBundle();

    public LoadTypeOneBundle() {
        super(1);
    }

    @Override
    public final Object invoke(Object o1) {
        Bundle bundle = (Bundle) o1;
        bundle.putInt("type", 1);
        return kotlin.Unit.INSTANCE;
    }
}
