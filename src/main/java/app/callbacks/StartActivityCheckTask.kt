package app.callbacks

import ads.AdManager
import ads.AppUtils
import com.dorrora.svpn.pager.StartActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.startActivityCheck(activity: StartActivity) {
    // Returns early if progressState leaves 0 or the scope ends within six one-second checks.
    repeat(6) {
        if (activity.progressState.value != 0 || !isActive) {
            return
        }
        delay(1000)
    }

    // Runs only once: the flag is stored after the first pass.
    if (!AppUtils.getKvStore().decodeBool("NativeTag")) {
        // Set before reloading, so it never runs again.
        AppUtils.getKvStore().encode("NativeTag", true)
        val reload = AdManager.nativeEnabled
        if (reload) {
            AdManager.reloadPlaceAds()
        }
    }
}
