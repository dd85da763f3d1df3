package ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Per-place ad state. isLoading starts true, and every load callback sets it to false after a
 * successful load; loadAllPlaces loads the place again once expiresAt has passed.
 */
public final class AdState {
    public final Place place;
    public boolean isLoading;
    public final long expiresAt;

    public int weight;

    // 广告类型: nav, open, int
    public String adType;
    public Function1 showInActivity;
    public Function1 showInView;

    public Function0 onShowCallback;
    public Function0 onCloseCallback;

    public AdState(Place place, long expiresAt) {
        Intrinsics.checkNotNullParameter(place, "place");
        this.place = place;
        this.isLoading = true;
        this.expiresAt = expiresAt;
        // Stays empty until a load callback sets it to nav, open or int.
        this.adType = "";
    }
}
