// Stand-in for Google Mobile Ads' flag values under the name the ad code reads them by:
// adsclient.FlagRegistry.
package adclient;

import com.google.android.gms.internal.ads.Flag;

import adsclient.FlagRegistry;

public final class FlagStore {
    public static final FlagStore instance = new FlagStore();

    public final Values values = new Values();

    public static final class Values {
        public Object get(Flag flag) {
            return FlagRegistry.instance.flagReader.getValue(flag);
        }
    }
}
