// Stand-in for Google Mobile Ads' internal native ad: its texts, media and paid listener.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.OnPaidEventListenerWrapper;
import com.google.android.gms.ads.internal.client.RemoteResponseInfo;

/**
 * Returns the values it was built with and never throws its declared RemoteException, which the
 * SDK's remote calls can; paid() runs on NativeAdImpl's first impression.
 */
public final class RemoteNativeAd {
    private final RemoteResponseInfo responseInfo;
    private final String headline;
    private final String body;
    private final String callToAction;
    private final Drawable mainImage;
    private OnPaidEventListenerWrapper paidListener;

    public RemoteNativeAd(RemoteResponseInfo responseInfo, String headline, String body, String callToAction, Drawable mainImage) {
        this.responseInfo = responseInfo;
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.mainImage = mainImage;
    }

    public RemoteResponseInfo getResponseInfo() throws RemoteException {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListenerWrapper listener) throws RemoteException {
        paidListener = listener;
    }

    void paid() {
        StandInAds.paid(paidListener);
    }

    public Drawable getMainImage() throws RemoteException {
        return mainImage;
    }

    public String getHeadline() throws RemoteException {
        return headline;
    }

    public String getBody() throws RemoteException {
        return body;
    }

    public String getCallToAction() throws RemoteException {
        return callToAction;
    }
}
