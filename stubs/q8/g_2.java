// Stand-in for Google Mobile Ads' FullScreenContentCallback: dismissed (A), failed to show (B),
// impression (C), shown (D) and clicked (z).
package q8;

import d7.m_2;

public abstract class g_2 {
    public void A() {
    }

    public void B(m_2 adError) {
    }

    public void C() {
    }

    public void D() {
    }

    public void z() {
    }

    /** b(x, y): IntOffset(x, y)'s packed value (x high 32 bits, y low), as the library code's merged helper. */
    public static long b(int x, int y) {
        return ((long) x << 32) | (y & 0xffffffffL);
    }
}
