package app.callbacks;

import android.os.Bundle;

/**
 * Shared instance that sets type to 1 in the given Bundle.
 */
public final class TestTypeOneBundle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final TestTypeOneBundle INSTANCE = new TestTypeOneBundle();

    public TestTypeOneBundle() {
        super(1);
    }

    @Override
    public final Object invoke(Object o1) {
        Bundle bundle = (Bundle) o1;
        bundle.putInt("type", 1);
        return kotlin.Unit.INSTANCE;
    }
}
