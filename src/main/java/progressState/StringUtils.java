package progressState;

/**
 * Compiler-outlined string helpers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** sb.append(value).append(end).toString(). */
    public static String appendAndBuild(StringBuilder sb, String value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** The null check R8 leaves where it dropped a call on the value: throws NullPointerException for null. */
    public static void checkValue(Object value) {
        java.util.Objects.requireNonNull(value);
    }
}
