package zd

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import compiled.call

/** Statics the compiled app merged into one class (R8): Image. */
object x_2 {
    /** Image in its compiled default form: mask bit 8 = default alignment, 16 = scale, 32 = alpha. */
    fun b(painter: Painter, description: String?, modifier: Modifier, alignment: Alignment?, contentScale: ContentScale?,
          alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, mask: Int) {
        composer.call {
            Image(painter, description, modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit,
                if (mask and 32 != 0) DefaultAlpha else alpha, colorFilter)
        }
    }
}
