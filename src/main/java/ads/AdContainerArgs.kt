package ads

import android.app.Activity
import widget.NativeAdContainer

/**
 * AdContainer under the argument names the pages call it with: the native ad's view ([adView]),
 * the close action and the action that goes on ([action]).
 */
fun AdContainer(
    activity: Activity? = null,
    adView: NativeAdContainer? = null,
    onClose: Function0<*>? = null,
    action: Function0<*>? = null,
): AdContainer = AdContainer(activity, null, adView, onClose, action, 0)
