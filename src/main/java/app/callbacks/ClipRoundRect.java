package app.callbacks;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * Fills everything outside a rounded rectangle that starts at $boxTop with a translucent colour.
 */
public final class ClipRoundRect extends jb.k_2 implements ib.k_2 {

    public final Path $path;
    public final  float $boxTop;

    public ClipRoundRect(Path path, float f) {
        this.$path = path;
        this.$boxTop = f;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        s0.f_2 fVar = (s0.f_2) obj;
        float padding = fVar.p(5);
        float rectSize = p0.f_2.c(fVar.v());
        float rectHeight = fVar.p(110);
        $path.reset();
        // The path is reset first so repeated draws do not stack shapes. For padding p: corner
        // radius is 3p, and the height below $boxTop is the 110-unit height plus 2p.
        $path.addRoundRect(padding, $boxTop, rectSize - padding, $boxTop + rectHeight + 2 * padding, 3 * padding, 3 * padding, Path.Direction.CW);
        q0.n_2 drawContext = fVar.t().a();
        Canvas canvas = ((q0.b_2) drawContext).a;
        canvas.clipOutPath($path);
        // Integer.MIN_VALUE is 0x80000000 as ARGB, which is black at alpha 0x80, about half
        // opacity.
        canvas.drawColor(Integer.MIN_VALUE);
        return ya.o_2.a;
    }
}
