// Stand-in for Google Mobile Ads' AdListener: load failure, impression and click of a native ad.
package j6;

public abstract class b_2 {
    public void b(k_2 loadAdError) {
    }

    public void c() {
    }

    public void y() {
    }
}
