/*
 * Load callback for one app-open ad source, following the same flow as interstitials. A failed
 * load reports an error and requests the next source at index + 1. A successful load reports
 * success and state 1 with the mediation network name, stores type open and a ShowAdAction built
 * with 4 as the AdState's showInActivity, and attaches a paid-event listener. Its kind 1
 * FullScreenAdCallback is assigned directly to openAd.callbacks instead of being set through the
 * remote ad.
 */
package ads;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.internal.client.OnPaidEventListenerWrapper;
import com.google.android.gms.ads.internal.client.RemoteResponseInfo;
import com.google.android.gms.ads.internal.util.client.ClientLogger;
import com.google.android.gms.internal.ads.AppOpenAdImpl;
import com.google.android.gms.internal.ads.RemoteAppOpenAd;
import com.dorrora.svpn.bean.SourceAd;

import java.util.List;

import adshow.ShowAdAction;

public final class OpenAdLoadCallback extends AdLoadCallback {
    public final Place place;
    public final String adUnit;
    public final SourceAd item;
    public final AdState adState;
    public final String ipAddress;
    public final List sources;
    public final int index;

    public OpenAdLoadCallback(int index, SourceAd sourceAd, Place place, AdState adState, String adUnit, String ipAddress, List sources) {
        this.place = place;
        this.adUnit = adUnit;
        this.item = sourceAd;
        this.adState = adState;
        this.ipAddress = ipAddress;
        this.sources = sources;
        this.index = index;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager.sendLoadErrorEvent(this.place.name, this.adUnit, this.item.getAdv_type(), "code=" + loadAdError.getCode() + " msg=" + loadAdError.getMessage());
        AdManager.loadSourceAd(this.place, this.sources, this.index + 1, this.ipAddress);
        Log.d(AdManager.TAG, "fail " + this.place.name + " adUnit=" + this.adUnit + " type=" + this.item.getAdv_type() + " code=" + loadAdError.getCode() + " msg=" + loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(Object obj) {
        AppOpenAdImpl openAd = (AppOpenAdImpl) obj;
        RemoteAppOpenAd remoteAd = openAd.remoteAd;
        RemoteResponseInfo responseInfo;
        ResponseInfo info;
        try {
            responseInfo = remoteAd.getResponseInfo();
        } catch (RemoteException e) {
            // After a RemoteException, the info is built from null, so the network name falls back
            // to an empty string.
            ClientLogger.error("#007 Could not call remote method.", e);
            responseInfo = null;
        }
        info = new ResponseInfo(responseInfo);
        String netWork = info.getMediationAdapterClassName();
        // The name is kept non-null because AdEventInfo's constructor rejects null.
        if (netWork == null) {
            netWork = "";
        }
        AdManager.sendLoadSuccessEvent(this.place.name, this.adUnit, this.item.getAdv_type());
        AdManager.reportAdState(1, this.adUnit, this.place.name, netWork);

        this.adState.isLoading = false;
        this.adState.adType = "open";
        // Captures openAd so the stored action can present it later; 4 is passed as the action's
        // kind.
        this.adState.showInActivity = new ShowAdAction(this.place, this.adUnit, this.item, openAd, 4);

        AdEventInfo adEventInfo = new AdEventInfo(this.adUnit, this.place.name, netWork, "open", this.ipAddress);
        try {
            remoteAd.setOnPaidEventListener(new OnPaidEventListenerWrapper(adEventInfo));
        } catch (RemoteException e2) {
            ClientLogger.error("#007 Could not call remote method.", e2);
        }
        // Kind 1 makes FullScreenAdCallback log OpenAd impressions; show, close and click handling
        // match kind 0.
        FullScreenAdCallback fullScreenAdCallback = new FullScreenAdCallback(this.adUnit, this.place, netWork, this.adState, 1);
        // Stored on the wrapper's callbacks field rather than wrapped and passed to the remote ad,
        // as the interstitial path does.
        openAd.callbacks.fullScreenContentCallback = fullScreenAdCallback;
        Log.d(AdManager.TAG, "success " + this.place.name + " adUnit=" + this.adUnit + " type=" + this.item.getAdv_type());
    }
}
