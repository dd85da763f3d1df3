// Stand-in for Google Mobile Ads' internal wrapper of a FullScreenContentCallback.
package q6;

import q8.g_2;

public final class s_2 {
    public final g_2 a;

    public s_2(g_2 callback) {
        this.a = callback;
    }
}
