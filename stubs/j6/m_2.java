// Stand-in for Google Mobile Ads' OnPaidEventListener: told the revenue of an ad.
package j6;

public interface m_2 {
    void onPaidEvent(g_2 adValue);
}
