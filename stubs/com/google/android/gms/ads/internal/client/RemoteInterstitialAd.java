// Stand-in for Google Mobile Ads' internal interstitial: holds the listeners the app attaches and
// reports a show as shown, impression, dismissed.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

/**
 * show() reports dismissal at once and does nothing without a content callback; the SDK dismisses
 * when the user closes the ad.
 */
public final class RemoteInterstitialAd {
    private final RemoteResponseInfo responseInfo;
    private OnPaidEventListenerWrapper paidListener;
    private FullScreenContentCallbackWrapper contentCallback;

    public RemoteInterstitialAd(RemoteResponseInfo responseInfo) {
        this.responseInfo = responseInfo;
    }

    public RemoteResponseInfo getResponseInfo() throws RemoteException {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListenerWrapper listener) throws RemoteException {
        paidListener = listener;
    }

    public void setFullScreenContentCallback(FullScreenContentCallbackWrapper callback) throws RemoteException {
        contentCallback = callback;
    }

    public void show() {
        if (contentCallback != null) {
            contentCallback.callback.onAdShowedFullScreenContent();
            contentCallback.callback.onAdImpression();
            com.google.android.gms.internal.ads.StandInAds.paid(paidListener);
            contentCallback.callback.onAdDismissedFullScreenContent();
        }
    }
}
