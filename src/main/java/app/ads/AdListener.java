package app.ads;

import com.google.android.gms.internal.ads.NativeAdImpl;

/**
 * Implemented to react to ad events passed in as NativeAdImpl objects.
 */
public interface AdListener {
    void onAdEvent(NativeAdImpl ev);
}
