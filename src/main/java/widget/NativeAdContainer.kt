package widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import nav.NavigationHelper

/**
 * The view a page keeps for its native ad: the ad code inflates the ad into it (the big or the
 * small layout) and the page's NativeAdView composable hosts it. In [mask] a clear bit 16 asks
 * for the big layout.
 */
class NativeAdContainer @JvmOverloads constructor(
    context: Context = NavigationHelper.getContext(),
    mask: Int = 30
) : FrameLayout(context) {

    val isBig: Boolean = mask and 16 == 0

    /** Releases the ad shown before; the next bind runs it before it replaces the ad. */
    var destroyCallback: (() -> Unit)? = null

    /** The view that hosts this container in a page, once it is attached. */
    val viewHolder: Holder?
        get() = (parent as? View)?.let { Holder(it) }

    class Holder(val view: View)
}
