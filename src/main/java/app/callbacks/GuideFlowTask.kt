package app.callbacks

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import com.dorrora.svpn.pager.GuideActivity

suspend fun PointerInputScope.guideFlow(
    targetProgress: Float,
    onClick: () -> Unit,
    overlayShown: MutableState<Boolean>,
    activity: GuideActivity,
) {
    // This pointer scope is passed both as receiver and as an argument to hideOverlayOnTap.
    detectTapGestures(onTap = hideOverlayOnTap(targetProgress, this, onClick, overlayShown, activity))
}

/**
 * The overlay's tap handler: any tap hides the overlay, then runs the given action (the guide
 * page's first item).
 */
fun hideOverlayOnTap(
    targetProgress: Float,
    scope: PointerInputScope,
    onClick: () -> Unit,
    overlayShown: MutableState<Boolean>,
    activity: GuideActivity,
): (Offset) -> Unit = {
    overlayShown.value = false
    onClick()
}
