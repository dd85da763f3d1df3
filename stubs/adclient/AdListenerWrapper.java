// Stand-in for Google Mobile Ads' internal wrapper of an AdListener.
package adclient;

import j6.b_2;

public final class AdListenerWrapper {
    public final b_2 listener;

    public AdListenerWrapper(b_2 listener) {
        this.listener = listener;
    }
}
