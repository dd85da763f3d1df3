/*
 * Fills the connect-result screen's IP and coordinate states, first from LocationCache so values
 * appear at once, then from a fresh LocationFetchTask on the IO dispatcher when needed.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import ads.LocationFetchTask
import com.dorrora.svpn.pager.ConnectResultActivity
import config.LocationCache
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LocationLoadTask(
	private val activity: ConnectResultActivity,
	private val ipAddressState: MutableState<String>,
	private val locationState: MutableState<DoubleArray>,
	continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) = run()
	
	suspend fun run() {
		LocationCache.location?.let { cached ->
			ipAddressState.value = cached.ipAddress ?: ""
			locationState.value = doubleArrayOf(cached.latitude, cached.longitude)
		}
		
		// A fresh fetch happens when resultType is 0 or nothing is cached, and a null fetch result
		// leaves any cached values in place.
		if (activity.resultType == 0 || LocationCache.location == null) {
			val location = withContext(Dispatchers.IO) {
				LocationFetchTask(activity.TAG).run()
			}
			location?.let {
				ipAddressState.value = it.ipAddress ?: ""
				locationState.value = doubleArrayOf(it.latitude, it.longitude)
			}
		}
	}
}
