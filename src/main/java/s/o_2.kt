@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package s

import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import compiled.call

/** The compiled app's box measure policy (R8 name) for the given content alignment. */
object o_2 {
    fun c(alignment: Alignment, composer: Composer): MeasurePolicy =
        composer.call { rememberBoxMeasurePolicy(alignment, false) }
}
