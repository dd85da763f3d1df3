/*
 * Singleton bundle filler used when the address icon opens LoadActivity; it writes int 1 under key
 * "type" and returns Unit.
 */
package app.callbacks;

import android.os.Bundle;

public final class LoadTypeOneBundle extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Bundle, kotlin.Unit> {
    public static final LoadTypeOneBundle INSTANCE = new LoadTypeOneBundle();

    public LoadTypeOneBundle() {
        super(1);
    }

    @Override
    public final kotlin.Unit invoke(Bundle bundle) {
        bundle.putInt("type", 1);
        return kotlin.Unit.INSTANCE;
    }
}
