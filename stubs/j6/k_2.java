// Stand-in for Google Mobile Ads' LoadAdError: the code and message of a failed load.
package j6;

public final class k_2 {
    public final int b;
    public final String c;

    public k_2(int code, String message) {
        this.b = code;
        this.c = message;
    }

    @Override
    public String toString() {
        return "LoadAdError(code=" + b + ", message=" + c + ")";
    }
}
