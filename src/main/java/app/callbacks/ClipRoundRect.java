package app.callbacks;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * Fills everything outside a rounded rectangle that starts at boxTop with a translucent colour.
 */
public final class ClipRoundRect extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final Path path;
    public final  float boxTop;

    public ClipRoundRect(Path path, float boxTop) {
        super(1);
        this.path = path;
        this.boxTop = boxTop;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        float padding = drawScope.getDensity() * 5;
        float rectWidth = DrawScopeSizeKt.getDrawWidth(drawScope);
        float rectHeight = drawScope.getDensity() * 110;
        path.reset();
        // The path is reset first so repeated draws do not stack shapes. For padding p: corner
        // radius is 3p, and the height below boxTop is the 110-unit height plus 2p.
        path.addRoundRect(padding, boxTop, rectWidth - padding, boxTop + rectHeight + 2 * padding, 3 * padding, 3 * padding, Path.Direction.CW);
        androidx.compose.ui.graphics.Canvas composeCanvas = drawScope.getDrawContext().getCanvas();
        Canvas canvas = androidx.compose.ui.graphics.AndroidCanvas_androidKt.getNativeCanvas(composeCanvas);
        canvas.clipOutPath(path);
        // Integer.MIN_VALUE is 0x80000000 as ARGB, which is black at alpha 0x80, about half
        // opacity.
        canvas.drawColor(Integer.MIN_VALUE);
        return kotlin.Unit.INSTANCE;
    }
}
