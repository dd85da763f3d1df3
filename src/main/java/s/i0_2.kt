package s

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The compiled app's size modifier (R8 name), in the form PrivacyDialogContent (Java) calls: size in dp. */
object i0_2 {
    @JvmStatic
    fun h(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
