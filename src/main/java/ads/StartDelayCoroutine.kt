/*
 * Suspends for 800 milliseconds, then starts StartActivity with NavigationHelper's context;
 * cancelling the scope during the delay skips the start.
 */
package ads

import com.dorrora.svpn.pager.StartActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import nav.NavigationHelper
import kotlin.coroutines.Continuation

class StartDelayCoroutine(continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
override suspend fun invoke(scope: CoroutineScope) {
    delay(800)
    StartActivity.start(NavigationHelper.getContext())
}
}
