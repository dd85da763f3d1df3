package ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Per-place ad state. isAvailable starts true, and every load callback sets it to false after a
 * successful load.
 */
public final class AdState {
    public final Place place;
    public boolean isAvailable;
    public final long timestamp;

    public int retries;

    // 广告类型: nav, open, int
    public String adType;
    public Function1 openListener;
    public Function1 showListener;

    public Function0 onShowCallback;
    public Function0 onCloseCallback;

    public AdState(Place place, long timestamp) {
        Intrinsics.checkNotNullParameter(place, "place");
        this.place = place;
        this.isAvailable = true;
        this.timestamp = timestamp;
        // Stays empty until a load callback sets it to nav, open or int.
        this.adType = "";
    }
}
