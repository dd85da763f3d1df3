// Stand-in for Google Mobile Ads' internal interstitial: holds the listeners the app attaches and
// reports a show as shown, impression, dismissed.
package q6;

import android.os.RemoteException;

public final class j0_2 {
    private final v1_2 responseInfo;
    private u2_2 paidListener;
    private s_2 contentCallback;

    public j0_2(v1_2 responseInfo) {
        this.responseInfo = responseInfo;
    }

    public v1_2 j() throws RemoteException {
        return responseInfo;
    }

    public void T0(u2_2 listener) throws RemoteException {
        paidListener = listener;
    }

    public void S1(s_2 callback) throws RemoteException {
        contentCallback = callback;
    }

    public void show() {
        if (contentCallback != null) {
            contentCallback.a.onAdShowedFullScreenContent();
            contentCallback.a.onAdImpression();
            com.google.android.gms.internal.ads.StandInAds.paid(paidListener);
            contentCallback.a.onAdDismissedFullScreenContent();
        }
    }
}
