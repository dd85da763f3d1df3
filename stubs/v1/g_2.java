// Stand-in for an older Compose IntOffset in its boxed form: a is the packed value (x in the high
// 32 bits, y in the low 32 bits); b(packed) reads y.
package v1;

public final class g_2 {
    public final long a;

    public g_2(long a) {
        this.a = a;
    }

    public static int b(long packed) {
        return (int) (packed & 0xffffffffL);
    }
}
