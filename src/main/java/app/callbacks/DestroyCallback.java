package app.callbacks;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The native-ad container's destroy callback: kind 1 destroys the native ad that was bound, before
 * the container shows another one.
 */
public final class DestroyCallback extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final NativeAd nativeAd;

    public DestroyCallback(int kind, NativeAd nativeAd) {
        super(0);
        this.kind = kind;
        this.nativeAd = nativeAd;
    }

    @Override
    public final Unit invoke() {
        nativeAd.destroy();
        return Unit.INSTANCE;
    }
}
