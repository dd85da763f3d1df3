package cleanup

import kotlinx.coroutines.Job

/**
 * The result page's running work (its traffic and location updates); cancelled when the page is
 * destroyed, as work.LoadTask is for the loading page.
 */
object ResultCleaner {
    @JvmField
    var job: Job? = null

    @JvmStatic
    fun clear() {
        job?.cancel()
        job = null
    }
}
