// Stand-in for Google Mobile Ads' internal native ad: its texts, media and paid listener.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import q6.u2_2;
import q6.v1_2;

public final class li {
    private final v1_2 responseInfo;
    private final String headline;
    private final String body;
    private final String callToAction;
    private final Drawable mainImage;
    private u2_2 paidListener;

    public li(v1_2 responseInfo, String headline, String body, String callToAction, Drawable mainImage) {
        this.responseInfo = responseInfo;
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.mainImage = mainImage;
    }

    public v1_2 f() throws RemoteException {
        return responseInfo;
    }

    public void u2(u2_2 listener) throws RemoteException {
        paidListener = listener;
    }

    void paid() {
        StandInAds.paid(paidListener);
    }

    public Drawable i() throws RemoteException {
        return mainImage;
    }

    public String t() throws RemoteException {
        return headline;
    }

    public String o() throws RemoteException {
        return body;
    }

    public String s() throws RemoteException {
        return callToAction;
    }
}
