package app.callbacks

import ads.AdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.proxyStatusPoll() {
    if (!isActive) {
        return
    }

    delay(1000)

    while (true) {
        var foundLoadingSlot = false
        // Stops polling once any of the first nine slots holds a loaded "int" ad.
        for (index in 0 until 9) {
            val adSlot = AdManager.adSlots[index]
            if (adSlot != null && !adSlot.isLoading && adSlot.adType == "int") {
                foundLoadingSlot = true
                break
            }
        }

        if (foundLoadingSlot || !isActive) {
            return
        }

        delay(1000)
    }
}
