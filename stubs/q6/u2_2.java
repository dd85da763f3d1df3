// Stand-in for Google Mobile Ads' internal wrapper of an OnPaidEventListener.
package q6;

import com.google.android.gms.ads.OnPaidEventListener;

public final class u2_2 {
    public final OnPaidEventListener a;

    public u2_2(OnPaidEventListener listener) {
        this.a = listener;
    }
}
