package app.callbacks

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import com.dorrora.svpn.pager.GuideActivity

suspend fun PointerInputScope.guideFlow(
    targetProgress: Float,
    progressAnimation: () -> Unit,
    progressView: MutableState<Boolean>,
    activity: GuideActivity,
) {
    val pieceStartProgress = targetProgress
    val pieceAnimation = progressAnimation
    // This pointer scope is passed both as receiver and as an argument to animateGuideProgress.
    detectTapGestures(onTap = animateGuideProgress(pieceStartProgress, this, pieceAnimation, progressView, activity))
}

/**
 * The overlay's tap handler: any tap hides the overlay, then runs the given action (the guide
 * page's first item).
 */
fun animateGuideProgress(
    targetProgress: Float,
    scope: PointerInputScope,
    onClick: () -> Unit,
    isShowGuideFlow: MutableState<Boolean>,
    activity: GuideActivity,
): (Offset) -> Unit = {
    isShowGuideFlow.value = false
    onClick()
}
