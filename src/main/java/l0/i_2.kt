package l0

import androidx.compose.ui.Modifier

/** The compiled app code's name for the Modifier companion (`a`): the empty modifier chains start from. */
object i_2 {
    @JvmField
    val a: Modifier.Companion = Modifier
}
