// Stand-in for Google Mobile Ads' AdLoader builder: a native load with a non-blank ad unit id
// succeeds with a plain ad (no network), a blank one fails; results come on the main thread.
package adclient;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.internal.ads.StandInAds;
import com.google.android.gms.internal.ads.li;
import com.google.android.gms.internal.ads.nn;
import com.google.android.gms.internal.ads.oi;

import adload.LoadRequest;
import adload.NativeAdLoader;

public final class AdLoaderBuilderDelegate {
    private final Context context;
    private final String adUnit;
    private oi nativeAdListener;
    private AdListenerWrapper adListener;

    public AdLoaderBuilderDelegate(Context context, String adUnit) {
        this.context = context;
        this.adUnit = adUnit;
    }

    public void addNativeAdListener(oi listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        this.adListener = listener;
    }

    public NativeAdLoader.Backend build() throws RemoteException {
        final oi loadedListener = nativeAdListener;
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

    private void deliver(oi loadedListener, AdListenerWrapper listener) {
        AdListener adListener = listener == null ? null : listener.listener;
        if (!StandInAds.canFill(adUnit)) {
            if (adListener != null) {
                adListener.onAdFailedToLoad(StandInAds.blankUnitError());
            }
            return;
        }
        li content = new li(StandInAds.responseInfo(), "Ad", adUnit, "Open",
                new ColorDrawable(Color.LTGRAY));
        nn nativeAd = new nn(content, new nn.Image(new ColorDrawable(Color.GRAY)), adListener);
        if (loadedListener != null) {
            loadedListener.a(nativeAd);
        }
    }
}
