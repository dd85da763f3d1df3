// Stand-in for Google Mobile Ads' internal app-open ad: response info and paid listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import q6.u2_2;
import q6.v1_2;

public final class mb_2 {
    private final v1_2 responseInfo;
    private u2_2 paidListener;

    public mb_2(v1_2 responseInfo) {
        this.responseInfo = responseInfo;
    }

    public v1_2 g() throws RemoteException {
        return responseInfo;
    }

    void paid() {
        StandInAds.paid(paidListener);
    }

    public void r1(u2_2 listener) throws RemoteException {
        paidListener = listener;
    }
}
