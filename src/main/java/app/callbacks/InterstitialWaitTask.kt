package app.callbacks

import ads.AdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.awaitInterstitialLoad() {
    if (!isActive) {
        return
    }

    delay(1000)

    while (true) {
        var foundLoadedSlot = false
        // Stops polling once any of the first nine slots holds a loaded "int" (interstitial) ad.
        for (index in 0 until 9) {
            val adSlot = AdManager.adSlots[index]
            if (adSlot != null && !adSlot.isLoading && adSlot.adType == "int") {
                foundLoadedSlot = true
                break
            }
        }

        if (foundLoadedSlot || !isActive) {
            return
        }

        delay(1000)
    }
}
