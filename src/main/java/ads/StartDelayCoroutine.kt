package ads

import com.dorrora.svpn.pager.StartActivity
import helper.NavigationHelper
import kotlinx.coroutines.delay

suspend fun startDelayCoroutine() {
    // Waits 800 ms without blocking the thread, then starts the connect task with the application
    // context.
    delay(800)
    StartActivity.connectTask.start(NavigationHelper.getApp())
}
