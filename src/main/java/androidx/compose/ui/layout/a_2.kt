@file:Suppress("INVISIBLE_REFERENCE")

package androidx.compose.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** The compiled app code's name (`g`) for materializerOf: the composable that applies a layout node's modifier. */
object a_2 {
    @JvmStatic
    fun g(modifier: Modifier): ComposableLambda = materializerOf(modifier) as ComposableLambda
}

/** The compiled app code's name for invoking a one-argument composable lambda. */
fun ComposableLambda.u(p1: Any?, composer: Composer, changed: Int): Any? = invoke(p1, composer, changed)
