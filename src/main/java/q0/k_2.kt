@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package q0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilterHelper
import androidx.compose.ui.graphics.Color

/** The compiled app's name (R8) for the blend-mode color filter helper (API 29 and up). */
object k_2 {
    @JvmField
    val a = Filters

    object Filters {
        /** A platform filter that blends [color] with the Compose blend mode numbered [mode]. */
        fun a(color: Color, mode: Int): android.graphics.ColorFilter =
            BlendModeColorFilterHelper.BlendModeColorFilter(color, BlendMode(mode))
    }
}
