// Stand-in for Google Mobile Ads' AdLoadCallback: failure or the loaded full-screen ad.
package l6;

import j6.k_2;

public abstract class a_2 {
    public void o(k_2 loadAdError) {
    }

    public void p(Object ad) {
    }
}
