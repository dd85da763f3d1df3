// Stand-in for Google Mobile Ads' client factory: makes AdLoader builders.
package adclient;

import android.content.Context;

public final class ClientFactory {
    public AdLoaderBuilderDelegate newAdLoaderBuilder(Context context, String adUnit) {
        return new AdLoaderBuilderDelegate(context, adUnit);
    }
}
