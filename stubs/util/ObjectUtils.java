// Stand-in for Play services' internal Objects.equal: null-safe equality.
package util;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
