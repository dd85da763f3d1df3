package app.ads;

import com.google.android.gms.internal.ads.nn;

/**
 * Implemented to react to ad events passed in as nn objects.
 */
public interface AdListener {
    void onAdEvent(nn ev);
}
