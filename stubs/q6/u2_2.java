// Stand-in for Google Mobile Ads' internal wrapper of an OnPaidEventListener.
package q6;

import j6.m_2;

public final class u2_2 {
    public final m_2 a;

    public u2_2(m_2 listener) {
        this.a = listener;
    }
}
