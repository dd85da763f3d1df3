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
}
