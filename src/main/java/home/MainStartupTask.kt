package home

import com.dorrora.svpn.pager.MainActivity
import app.callbacks.mainActivityPoll
import kotlinx.coroutines.CoroutineScope

/** The home page's startup work: the idle poll that may show the guide. */
class MainStartupTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.mainActivityPoll(activity)
}
