package app.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.dorrora.svpn.pager.GuideActivity

suspend fun PointerInputScope.guideFlow(
    targetProgress: Float,
    progressAnimation: () -> Unit,
    progressView: MutableState<Float?>,
    activity: GuideActivity,
) {
    val pieceStartProgress = targetProgress
    val pieceAnimation = progressAnimation
    // This pointer scope is passed both as receiver and as an argument to animateGuideProgress.
    q.l2_2.d(this, animateGuideProgress(pieceStartProgress, this, pieceAnimation, progressView, activity))
}
