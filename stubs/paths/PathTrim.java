// The merged name of Lottie's path-trim helper: hands on to Lottie's Utils.applyTrimPathIfNeeded
// (start, end and offset as fractions).
package paths;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

public final class PathTrim {
    public static final PathTrimState shared = new PathTrimState();

    public static void applyTrim(Path path, float start, float end, float offset) {
        Utils.applyTrimPathIfNeeded(path, start, end, offset);
    }
}
