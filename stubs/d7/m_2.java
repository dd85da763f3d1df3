// Stand-in for Google Mobile Ads' AdError: why a full-screen ad could not be shown.
package d7;

public final class m_2 {
    public final int a;
    public final String b;

    public m_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
