// Stand-in for Google Mobile Ads' AdLoader builder: a native load with a non-blank ad unit id
// succeeds with a plain ad (no network), a blank one fails; results come on the main thread.
package adclient;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.internal.ads.NativeAdImpl;
import com.google.android.gms.internal.ads.OnNativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.RemoteNativeAd;
import com.google.android.gms.internal.ads.StandInAds;

import adload.LoadRequest;
import adload.NativeAdLoader;

public final class AdLoaderBuilderDelegate {
    private final Context context;
    private final String adUnit;
    private OnNativeAdLoadedListenerWrapper nativeAdListener;
    private AdListenerWrapper adListener;

    public AdLoaderBuilderDelegate(Context context, String adUnit) {
        this.context = context;
        this.adUnit = adUnit;
    }

    public void addNativeAdListener(OnNativeAdLoadedListenerWrapper listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        this.adListener = listener;
    }

    public NativeAdLoader.Backend build() throws RemoteException {
        final OnNativeAdLoadedListenerWrapper loadedListener = nativeAdListener;
        final AdListenerWrapper listener = adListener;
        return new NativeAdLoader.Backend() {
            @Override
            public void loadAd(LoadRequest request) {
                StandInAds.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(loadedListener, listener);
                    }
                });
            }
        };
    }

    /**
     * A load here makes a fixed local ad with no network request, unlike the Mobile Ads SDK, which
     * requests one from its servers. Whether it fills depends only on StandInAds.canFill for the
     * ad unit.
     */
    private void deliver(OnNativeAdLoadedListenerWrapper loadedListener, AdListenerWrapper listener) {
        AdListener adListener = listener == null ? null : listener.listener;
        if (!StandInAds.canFill(adUnit)) {
            if (adListener != null) {
                adListener.onAdFailedToLoad(StandInAds.blankUnitError());
            }
            return;
        }
        RemoteNativeAd content = new RemoteNativeAd(StandInAds.responseInfo(), "Ad", adUnit, "Open",
                new ColorDrawable(Color.LTGRAY));
        NativeAdImpl nativeAd = new NativeAdImpl(content, new NativeAdImpl.Image(new ColorDrawable(Color.GRAY)), adListener);
        if (loadedListener != null) {
            loadedListener.onNativeAdLoaded(nativeAd);
        }
    }
}
