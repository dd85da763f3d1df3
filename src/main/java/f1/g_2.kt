@file:Suppress("INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package f1

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * The compiled app code's names for the layout-node factory and setters of ComposeUiNode's
 * companion (b = Constructor, d = SetDensity, e = SetMeasurePolicy, f = SetLayoutDirection,
 * g = SetViewConfiguration), typed without the library-internal node type.
 */
object g_2 {
    @JvmField
    val b: () -> Any = ComposeUiNode.Constructor

    @JvmField
    val d: Any?.(Density) -> Unit = ComposeUiNode.SetDensity as Any?.(Density) -> Unit

    @JvmField
    val e: Any?.(MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy as Any?.(MeasurePolicy) -> Unit

    @JvmField
    val f: Any?.(LayoutDirection) -> Unit = ComposeUiNode.SetLayoutDirection as Any?.(LayoutDirection) -> Unit

    @JvmField
    val g: Any?.(ViewConfiguration) -> Unit = ComposeUiNode.SetViewConfiguration as Any?.(ViewConfiguration) -> Unit
}
