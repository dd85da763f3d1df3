package ui

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import widget.NativeAdContainer

/** Hosts a page's native-ad container; the ad code fills the container when its ad is shown. */
@Composable
fun NativeAdView(modifier: Modifier, holder: NativeAdContainer) {
    AndroidView(
        factory = {
            (holder.parent as? ViewGroup)?.removeView(holder)
            holder
        },
        modifier = modifier
    )
}
