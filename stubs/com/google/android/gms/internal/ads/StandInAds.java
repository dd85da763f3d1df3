// Stand-in for Google Mobile Ads' loading: no network; a load with a non-blank ad unit id succeeds
// with a plain ad, a blank one fails. An impression earns a paid event of value 0. Results are delivered on the main thread, as the SDK does.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.client.OnPaidEventListenerWrapper;
import com.google.android.gms.ads.internal.client.RemoteResponseInfo;

public final class StandInAds {
    /** LoadAdError code of an invalid request. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private StandInAds() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static boolean canFill(String adUnit) {
        return !TextUtils.isEmpty(adUnit) && !TextUtils.isEmpty(adUnit.trim());
    }

    public static LoadAdError blankUnitError() {
        return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid request: the ad unit id is blank.");
    }

    /** Tells an ad's paid listener what its impression earned: a plain ad earns nothing. */
    public static void paid(OnPaidEventListenerWrapper listener) {
        if (listener != null) {
            listener.listener.onPaidEvent(new AdValue(0, "USD", 0L));
        }
    }

    public static RemoteResponseInfo responseInfo() {
        return new RemoteResponseInfo(StandInAds.class.getName());
    }
}
