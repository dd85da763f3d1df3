package a5

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compiled.call

/** Statics the compiled app merged into one class (R8), in the form PrivacyDialogContent (Java) calls: a Spacer. */
object d_2 {
    @JvmStatic
    @Composable
    fun b(modifier: Modifier) = Spacer(modifier)

    // The same Spacer and the padding and aspect-ratio modifiers, as the connecting page (Kotlin,
    // compiled form) calls them.
    @JvmName("spacer")
    fun b(modifier: Modifier, composer: Composer, changed: Int) = composer.call { Spacer(modifier) }

    @JvmStatic
    fun n(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)

    /** padding(start, top, end, bottom) in dp; the arguments the mask marks as defaults are 0. */
    @JvmStatic
    fun G0(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** padding(horizontal) in dp. */
    @JvmStatic
    fun E0(modifier: Modifier, horizontal: Float, mask: Int): Modifier = modifier.padding(horizontal = horizontal.dp)
}
