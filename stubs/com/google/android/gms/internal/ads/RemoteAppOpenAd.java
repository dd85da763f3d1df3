// Stand-in for Google Mobile Ads' internal app-open ad: response info and paid listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.OnPaidEventListenerWrapper;
import com.google.android.gms.ads.internal.client.RemoteResponseInfo;

/**
 * Getters here never throw their declared RemoteException, unlike the SDK's remote calls, which
 * can.
 */
public final class RemoteAppOpenAd {
    private final RemoteResponseInfo responseInfo;
    private OnPaidEventListenerWrapper paidListener;

    public RemoteAppOpenAd(RemoteResponseInfo responseInfo) {
        this.responseInfo = responseInfo;
    }

    public RemoteResponseInfo getResponseInfo() throws RemoteException {
        return responseInfo;
    }

    void paid() {
        StandInAds.paid(paidListener);
    }

    public void setOnPaidEventListener(OnPaidEventListenerWrapper listener) throws RemoteException {
        paidListener = listener;
    }
}
