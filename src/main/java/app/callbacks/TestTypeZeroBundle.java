package app.callbacks;

import android.os.Bundle;

/**
 * Shared instance that writes type 0 into the given Bundle and returns unit.
 */
public final class TestTypeZeroBundle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final TestTypeZeroBundle INSTANCE = new TestTypeZeroBundle();

    public TestTypeZeroBundle() {
        super(1);
    }

    @Override
    public final Object invoke(Object o1) {
        Bundle bundle = (Bundle) o1;
        bundle.putInt("type", 0);
        return kotlin.Unit.INSTANCE;
    }
}
