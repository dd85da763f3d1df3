@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.ui.graphics

import android.graphics.PorterDuff

/** The compiled app's names (R8) for a color's ARGB value and a blend mode's Porter-Duff mode. */
object a_2 {
    @JvmStatic
    fun i(color: Color): Int = color.toArgb()

    @JvmStatic
    fun k(mode: Int): PorterDuff.Mode = BlendMode(mode).toPorterDuffMode()
}
