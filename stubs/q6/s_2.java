// Stand-in for Google Mobile Ads' internal wrapper of a FullScreenContentCallback.
package q6;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class s_2 {
    public final FullScreenContentCallback a;

    public s_2(FullScreenContentCallback callback) {
        this.a = callback;
    }
}
