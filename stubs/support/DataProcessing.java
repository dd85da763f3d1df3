// Stand-in for the Facebook SDK's data-processing restriction check that color.ColorTransform calls.
package support;

public final class DataProcessing {
    /** Whether the app restricted data processing; the stand-in SDK has no such option set. */
    public static boolean restricted;

    public static boolean isRestricted() {
        return restricted;
    }
}
