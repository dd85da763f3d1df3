package adshow;

import android.app.Activity;

import com.dorrora.svpn.bean.SourceAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.AppOpenAdImpl;

import ads.AdManager;
import ads.Place;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows a loaded full-screen ad over the activity it is given, after sending the show event, as
 * NativeAdBinder does for native ads. kind 3 is an interstitial, kind 4 an app-open ad.
 */
public final class ShowAdAction extends Lambda implements Function1 {
    public final Place place;
    public final String adUnit;
    public final SourceAd item;
    public final Object ad;
    public final int kind;

    public ShowAdAction(Place place, String adUnit, SourceAd item, Object ad, int kind) {
        super(1);
        this.place = place;
        this.adUnit = adUnit;
        this.item = item;
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Activity activity = (Activity) obj;
        AdManager.sendShowEvent(place.name, adUnit, item.getAdv_type());
        if (kind == 3) {
            ((InterstitialAd) ad).show(activity);
        } else {
            ((AppOpenAdImpl) ad).show(activity);
        }
        return Unit.INSTANCE;
    }
}
