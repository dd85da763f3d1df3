package s

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier

/** The compiled app's column weight (R8 name): the modifier takes the column's remaining height. */
object s_2 {
    fun c(scope: ColumnScope, modifier: Modifier): Modifier = with(scope) { modifier.weight(1.0f) }
}
