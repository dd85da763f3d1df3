/*
 * Runs as a coroutine body that waits and then asks AdManager to load all ad places; the scope and
 * continuation arguments are not used.
 */
package app.callbacks

import ads.AdManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 延迟初始化任务：等待 1800 毫秒后再执行。
 */
internal class DelayedInitTask(continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        delay(1800)
        AdManager.loadAllPlaces()
    }
}
