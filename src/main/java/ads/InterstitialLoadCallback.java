/*
 * Load callback for one interstitial ad source within a place's ordered source list. On failure it
 * reports a load error and asks AdManager.loadSourceAd for the entry at index + 1, so each failure
 * moves on to the next source. On success it reads the mediation network name and reports load
 * success and state 1. It then marks the AdState as loaded, with type int and a ShowAdAction built
 * with 3 as showInActivity, and attaches a paid-event listener and a kind 0 FullScreenAdCallback
 * to the remote ad.
 */
package ads;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.internal.client.FullScreenContentCallbackWrapper;
import com.google.android.gms.ads.internal.client.OnPaidEventListenerWrapper;
import com.google.android.gms.ads.internal.client.RemoteInterstitialAd;
import com.google.android.gms.ads.internal.client.RemoteResponseInfo;
import com.google.android.gms.ads.internal.util.client.ClientLogger;
import com.google.android.gms.internal.ads.InterstitialAdImpl;
import com.dorrora.svpn.bean.SourceAd;

import java.util.List;

import adshow.ShowAdAction;

public final class InterstitialLoadCallback extends AdLoadCallback {
    public final Place place;
    public final String adUnit;
    public final SourceAd item;
    /**
     * The full source list and this entry's position in it are passed back, with index + 1, when
     * this load fails.
     */
    public final List sources;
    public final int index;
    public final String ipAddress;
    public final AdState adState;

    public InterstitialLoadCallback(int index, SourceAd sourceAd, Place place, AdState adState, String adUnit, String ipAddress, List sources) {
        this.place = place;
        this.adUnit = adUnit;
        this.item = sourceAd;
        this.sources = sources;
        this.index = index;
        this.ipAddress = ipAddress;
        this.adState = adState;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager.sendLoadErrorEvent(this.place.name, this.adUnit, this.item.getAdv_type(), "code=" + loadAdError.getCode() + " msg=" + loadAdError.getMessage());
        // For index 0 this requests entry 1; whether an entry exists at that position is left to
        // loadSourceAd.
        AdManager.loadSourceAd(this.place, this.sources, this.index + 1, this.ipAddress);
        Log.d(AdManager.TAG, "fail " + this.place.name + " adUnit=" + this.adUnit + " type=" + this.item.getAdv_type() + " code=" + loadAdError.getCode() + " msg=" + loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(Object obj) {
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        // The cast to the implementation type reaches remoteAd; any other InterstitialAd
        // implementation would throw ClassCastException here.
        InterstitialAdImpl adImpl = (InterstitialAdImpl) interstitialAd;
        RemoteInterstitialAd remoteAd = adImpl.remoteAd;
        ResponseInfo info;
        RemoteResponseInfo responseInfo;
        // With a null remote ad, or a RemoteException, ResponseInfo is built from null, so the
        // network name becomes empty; both listeners below are skipped when remoteAd is null.
        if (remoteAd != null) {
            try {
                responseInfo = remoteAd.getResponseInfo();
            } catch (RemoteException e) {
                ClientLogger.error("#007 Could not call remote method.", e);
                responseInfo = null;
            }
            info = new ResponseInfo(responseInfo);
        } else {
            info = new ResponseInfo(null);
        }
        String netWork = info.getMediationAdapterClassName();
        // The name is kept non-null because AdEventInfo rejects a null network name.
        if (netWork == null) {
            netWork = "";
        }
        AdManager.sendLoadSuccessEvent(this.place.name, this.adUnit, this.item.getAdv_type());
        AdManager.reportAdState(1, this.adUnit, this.place.name, netWork);

        this.adState.isLoading = false;
        this.adState.adType = "int";
        // Captures this interstitial so the stored showInActivity action can present it later; 3
        // is passed as the action's kind.
        this.adState.showInActivity = new ShowAdAction(this.place, this.adUnit, this.item, interstitialAd, 3);

        AdEventInfo adEventInfo = new AdEventInfo(this.adUnit, this.place.name, netWork, "int", this.ipAddress);
        if (remoteAd != null) {
            try {
                remoteAd.setOnPaidEventListener(new OnPaidEventListenerWrapper(adEventInfo));
            } catch (RemoteException e2) {
                ClientLogger.error("#007 Could not call remote method.", e2);
            }
        }
        // Kind 0 selects the IntAd impression log; close and show handling are the same as for
        // open ads.
        FullScreenAdCallback fullScreenAdCallback = new FullScreenAdCallback(this.adUnit, this.place, netWork, this.adState, 0);
        if (remoteAd != null) {
            try {
                remoteAd.setFullScreenContentCallback(new FullScreenContentCallbackWrapper(fullScreenAdCallback));
            } catch (RemoteException e3) {
                ClientLogger.error("#007 Could not call remote method.", e3);
            }
        }
        Log.d(AdManager.TAG, "success " + this.place.name + " adUnit=" + this.adUnit + " type=" + this.item.getAdv_type());
    }
}
