// Stand-in for Google Mobile Ads' background task of an app-open load.
package adrequest;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.internal.ads.AppOpenAdLoader;

import adload.LoadRequest;

public final class LoadTask implements Runnable {
    private final Context context;
    private final String adUnit;
    private final LoadRequest request;
    private final AdLoadCallback callback;
    private final int orientation;

    public LoadTask(Context context, String adUnit, LoadRequest request, AdLoadCallback callback, int kind, int unused) {
        this.context = context;
        this.adUnit = adUnit;
        this.request = request;
        this.callback = callback;
        this.orientation = 3;
    }

    @Override
    public void run() {
        new AppOpenAdLoader(context, adUnit, request.requestParcel, orientation, callback).load();
    }
}
