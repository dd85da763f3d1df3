/*
 * Zero-argument callback for StartActivity: indices 0 to 3 and 5 run a side effect and return
 * Unit, 4 builds a FrameLayout, and any other index returns the vibrator, or null if that fails.
 */
package app.callbacks

import ads.ActivityLifecycleTracker
import ads.AppUtils
import android.content.Context
import android.os.Vibrator
import android.widget.FrameLayout
import android.widget.Toast
import config.AppFlags
import com.dorrora.svpn.pager.MainActivity
import com.dorrora.svpn.pager.StartActivity
import util.AppState

internal class StartActions(
    private val activity: StartActivity,
    private val index: Int,
) : () -> Any? {

    override operator fun invoke(): Any? {
        when (index) {
            0, 1, 2, 3, 5 -> {
                performAction()
                return Unit
            }
            4 -> return FrameLayout(activity.getContext())
            else -> return try {
                activity.getContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Switches on the same index as invoke and is reached only for 0, 1, 2, 3 and 5, so its else
     * branch runs only for 5.
     */
    private fun performAction() {
        when (index) {
            // Saves privacy consent and moves the start screen to progress stage 1.
            0 -> {
                AppUtils.getKvStore().encode("agree_privacy", true)
                activity.progressState.value = 1
            }

            1 -> {
                AppState.logEvent("osi0ms", null, 3)
                // animationSpeed grows by 0.1 per press and stops near 2.
                if (activity.animationSpeed.value < 2f) {
                    activity.animationSpeed.value = activity.animationSpeed.value + 0.1f
                }
                (activity.vibrator.value as Vibrator?)?.vibrate(100)
            }

            2 -> {
                // Developer mode turns on only when exactly five taps were counted by index 3; any
                // other count does nothing.
                if (activity.developerTapCount == 5) {
                    AppUtils.getKvStore().encode("Developer", true)
                    AppFlags.developerMode = true
                    Toast.makeText(activity.getContext(), "已进入开发者模式", Toast.LENGTH_SHORT).show()
                }
            }

            3 -> activity.developerTapCount += 1

            else -> {
                // Opens MainActivity only if none is already on the tracked activity stack, then
                // closes this screen either way.
                var foundMain = false
                for (act in ActivityLifecycleTracker.activityStack) {
                    if (act.javaClass == MainActivity::class.java) {
                        foundMain = true
                        break
                    }
                }
                if (!foundMain) {
                    activity.openMain()
                }
                activity.finish()
            }
        }
    }
}
