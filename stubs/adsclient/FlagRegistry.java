// Stand-in for Google Mobile Ads' flag reader: every flag has its default value.
package adsclient;

import com.google.android.gms.internal.ads.Flag;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Reader flagReader = new Reader();

    public static final class Reader {
        public Object getValue(Flag flag) {
            return flag.defaultValue;
        }
    }
}
