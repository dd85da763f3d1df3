package s

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The compiled app's size modifier (R8 name), in the form PrivacyDialogContent (Java) calls: size in dp. */
object i0_2 {
    @JvmStatic
    fun h(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    // The connecting page's (compiled) size modifiers.
    @JvmStatic
    fun d(): Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun f(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    @JvmStatic
    fun j(modifier: Modifier): Modifier = modifier.wrapContentHeight()

    @JvmStatic
    fun k(modifier: Modifier): Modifier = modifier.wrapContentWidth()
}
