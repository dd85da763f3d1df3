/*
 * Ad listener for one native ad source. A load failure reports an error and hands the place's
 * source list to AdManager.loadSourceAd at index + 1. An impression is only logged, and a click is
 * reported as state 2. The network name is read from netWorkName when the click happens, so it
 * reflects whatever was stored there after load.
 */
package ads;

import android.util.Log;

import com.dorrora.svpn.bean.SourceAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class NativeAdLoadCallback extends AdListener {
    public final Place place;
    public final String adUnit;
    public final SourceAd item;
    public final List sources;
    public final int index;
    public final String ipAddress;
    public final Ref.ObjectRef netWorkName;

    public NativeAdLoadCallback(Place place, String adUnit, SourceAd sourceAd, List sources, int index, String ipAddress, Ref.ObjectRef netWorkName) {
        this.place = place;
        this.adUnit = adUnit;
        this.item = sourceAd;
        this.sources = sources;
        this.index = index;
        this.ipAddress = ipAddress;
        this.netWorkName = netWorkName;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager.sendLoadErrorEvent(this.place.name, this.adUnit, this.item.getAdv_type(), "code=" + loadAdError.getCode() + " msg=" + loadAdError.getMessage());
        // Moves on to the next source; for example, a failure at index 1 requests index 2 of the
        // same list.
        AdManager.loadSourceAd(this.place, this.sources, this.index + 1, this.ipAddress);
        Log.d(AdManager.TAG, "fail " + this.place.name + " adUnit=" + this.adUnit + " type=" + this.item.getAdv_type() + " code=" + loadAdError.getCode() + " msg=" + loadAdError.getMessage());
    }

    @Override
    public final void onAdImpression() {
        Log.d(AdManager.TAG, "nativeAd Impression");
    }

    @Override
    public final void onAdClicked() {
        // Cast without a check, so whatever holds netWorkName must store only Strings in element.
        AdManager.reportAdState(2, this.adUnit, this.place.name, (String) this.netWorkName.element);
    }
}
