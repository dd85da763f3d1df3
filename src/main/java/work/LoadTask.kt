package work

import kotlinx.coroutines.Job

/** The loading page's running work (location fetch or speed test); cancelled when the page closes. */
object LoadTask {
    @JvmField
    var job: Job? = null

    @JvmStatic
    fun cancel() {
        job?.cancel()
        job = null
    }
}
