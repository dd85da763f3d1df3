package a5

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Statics the compiled app merged into one class (R8), in the form PrivacyDialogContent (Java) calls: a Spacer. */
object d_2 {
    @JvmStatic
    @Composable
    fun b(modifier: Modifier) = Spacer(modifier)
}
