// Stand-in for an older Compose IntOffset in its boxed form: packedValue holds x in the high 32
// bits and y in the low 32 bits; getY(packed) reads y.
package composelayout;

public final class IntOffset {
    public final long packedValue;

    public IntOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    public static int getY(long packed) {
        return (int) (packed & 0xffffffffL);
    }
}
