@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package typeutil

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.Alignment

/** The compiled app's alignment constants (R8 name) and the column scope, as the connecting page reads them. */
object b_2 {
    @JvmField val P: Alignment = Alignment.Center
    @JvmField val S: Alignment = Alignment.TopCenter
    @JvmField val Y: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val Z: Alignment.Horizontal = Alignment.Start
    @JvmField val a0: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val d0: ColumnScope = ColumnScopeInstance
}
