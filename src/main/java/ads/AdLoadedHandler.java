/*
 * Handles a loaded native ad for one place and ad unit. It reads the mediation adapter class name
 * from the ad's response info and reports load success and state 1. It then marks the place's
 * AdState as loaded, with type nav and a NativeAdBinder, and attaches a paid-event listener that
 * reports revenue through AdEventInfo. The network name is written into netWorkName, a shared
 * holder, so other code holding the same reference reads the name found here.
 */
package ads;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.internal.client.OnPaidEventListenerWrapper;
import com.google.android.gms.ads.internal.client.RemoteResponseInfo;
import com.google.android.gms.ads.internal.util.client.ClientLogger;
import com.google.android.gms.internal.ads.NativeAdImpl;
import com.google.android.gms.internal.ads.RemoteNativeAd;
import com.dorrora.svpn.bean.SourceAd;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AdLoadedHandler implements NativeAd.OnNativeAdLoadedListener {
    public final AdState adState;
    public final Ref.ObjectRef netWorkName;
    public final Place place;
    public final SourceAd item;
    public final String adUnit;
    public final String ipAddress;

    public AdLoadedHandler(Ref.ObjectRef netWorkName, Place place, String adUnit, SourceAd item, AdState adState, String ipAddress) {
        this.netWorkName = netWorkName;
        this.place = place;
        this.adUnit = adUnit;
        this.item = item;
        this.adState = adState;
        this.ipAddress = ipAddress;
    }

    @Override
    public final void onNativeAdLoaded(NativeAdImpl nativeAd) {
        RemoteNativeAd ad = nativeAd.remoteAd;
        Ref.ObjectRef netWorkNameRef = this.netWorkName;
        // Each check throws if a captured value is null, before anything is reported or stored.
        Intrinsics.checkNotNullParameter(netWorkNameRef, "$netWorkName");
        Place place = this.place;
        Intrinsics.checkNotNullParameter(place, "$place");
        String adUnit = this.adUnit;
        Intrinsics.checkNotNullParameter(adUnit, "$adUnit");
        SourceAd sourceAd = this.item;
        Intrinsics.checkNotNullParameter(sourceAd, "$item");
        AdState adState = this.adState;
        Intrinsics.checkNotNullParameter(adState, "$topOnAds");
        String ipAddress = this.ipAddress;
        Intrinsics.checkNotNullParameter(ipAddress, "$ipAddress");

        ResponseInfo info;
        RemoteResponseInfo responseInfo;
        // A RemoteException only logs a warning; info then stays null and the network name falls
        // back to an empty string.
        try {
            responseInfo = ad.getResponseInfo();
        } catch (RemoteException e) {
            ClientLogger.warn("", e);
            responseInfo = null;
        }
        if (responseInfo != null) {
            info = new ResponseInfo(responseInfo);
        } else {
            info = null;
        }
        String netWork = info != null ? info.getMediationAdapterClassName() : null;
        // The name is kept non-null because AdEventInfo's constructor rejects a null network name.
        netWorkNameRef.element = netWork != null ? netWork : "";
        AdManager.sendLoadSuccessEvent(place.name, adUnit, sourceAd.getAdv_type());
        // State 1 marks a load; click reports in these files use state 2 with the same name.
        AdManager.reportAdState(1, adUnit, place.name, (String) netWorkNameRef.element);
        adState.isLoading = false;

        adState.adType = "nav";

        // The binder is stored as showInView; open and interstitial ads use showInActivity
        // instead.
        adState.showInView = new NativeAdBinder(place, adUnit, sourceAd, nativeAd, adState);

        AdEventInfo adEventInfo = new AdEventInfo(adUnit, place.name, (String) netWorkNameRef.element, "nav", ipAddress);
        try {
            // If attaching the listener fails, the failure is only logged; the ad is still stored,
            // but its revenue is not reported.
            ad.setOnPaidEventListener(new OnPaidEventListenerWrapper(adEventInfo));
        } catch (RemoteException e2) {
            ClientLogger.warn("Failed to setOnPaidEventListener", e2);
        }
        Log.d(AdManager.TAG, "success " + place.name + " adUnit=" + adUnit + " type=" + sourceAd.getAdv_type());
    }
}
