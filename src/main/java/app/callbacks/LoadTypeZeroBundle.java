/*
 * Singleton bundle filler used when the test icon opens LoadActivity; it writes int 0 under key
 * "type" and returns Unit.
 */
package app.callbacks;

import android.os.Bundle;

public final class LoadTypeZeroBundle extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Bundle, kotlin.Unit> {
    public static final LoadTypeZeroBundle INSTANCE = new LoadTypeZeroBundle();

    public LoadTypeZeroBundle() {
        super(1);
    }

    @Override
    public final kotlin.Unit invoke(Bundle bundle) {
        bundle.putInt("type", 0);
        return kotlin.Unit.INSTANCE;
    }
}
