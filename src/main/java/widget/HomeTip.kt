package widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ext.onClick

/** The home page's first-use overlay, shown while [state] is true; a tap hides it and runs [onClick]. */
@Composable
fun HomeTip(state: MutableState<Boolean>, onClick: () -> Any?) {
    if (state.value) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x99000000))
                .onClick {
                    state.value = false
                    onClick()
                }
        )
    }
}
