// Stand-in for Google Mobile Ads' task that creates an AdLoader builder for an ad unit.
package adclient;

import android.content.Context;

import com.google.android.gms.internal.ads.AdapterCreator;

public final class AdLoaderBuilderTask {
    private final ClientFactory factory;
    private final String adUnit;

    public AdLoaderBuilderTask(ClientFactory factory, Context context, String adUnit, AdapterCreator adapterCreator) {
        this.factory = factory;
        this.adUnit = adUnit;
    }

    public Object create(Context context, boolean remoteOnly) {
        return factory.newAdLoaderBuilder(context, adUnit);
    }
}
