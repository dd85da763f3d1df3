package androidx.compose.ui.platform;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function0;

/**
 * Creates the app's key-value store on first use (AppUtils.kvStore).
 */
public final class d1_2 implements Function0<MMKV> {
    public static final d1_2 e0 = new d1_2();

    @Override
    public MMKV invoke() {
        return MMKV.defaultMMKV();
    }
}
