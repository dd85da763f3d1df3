package ads;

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
    public ib.k_2 openListener;
    public ib.k_2 showListener;

    public ib.a_2 onShowCallback;
    public ib.a_2 onCloseCallback;

    public AdState(Place place, long timestamp) {
        w9.q_2.n(place, "place");
        this.place = place;
        this.isAvailable = true;
        this.timestamp = timestamp;
        // Stays empty until a load callback sets it to nav, open or int.
        this.adType = "";
    }
}
