/*
 * Appends the value and then the end character to the caller's builder, which keeps them, and
 * returns all of its text.
 */
package progressState;

/**
 * String helpers.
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
}
