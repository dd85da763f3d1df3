// Stand-in for Google Mobile Ads' AdLoader: hands the request to the loader that build() made.
package adload;

import android.content.Context;
import android.os.RemoteException;

import adsutil.AdsLog;

public final class NativeAdLoader {
    private final Context context;
    private final Backend backend;

    public NativeAdLoader(Context context, Backend backend) {
        this.context = context;
        this.backend = backend;
    }

    public void load(LoadRequest request) {
        try {
            backend.loadAd(request);
        } catch (RemoteException e) {
            AdsLog.error("Failed to load ad.", e);
        }
    }

    /** The loader behind an AdLoader. */
    public interface Backend {
        void loadAd(LoadRequest request) throws RemoteException;
    }
}
