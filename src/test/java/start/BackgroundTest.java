/*
 * Checks that MainActivity, once paused and stopped, sets BackgroundState.wentToBackground and,
 * when restarted and resumed, asks to start StartActivity. Start requests made during setup are
 * drained first, so the one read after resume is the one the return from the background made.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import appstate.BackgroundState;
import com.dorrora.svpn.pager.MainActivity;
import com.dorrora.svpn.pager.StartActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** The home page sent to the background and brought back reopens the splash. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    @Test
    public void returnFromBackgroundReopensSplash() {
        ShadowChoreographer.setPaused(true);
        // The flag is static, so it is reset so that only this test's stop can set it.
        BackgroundState.wentToBackground = false;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Drains every start request made while the page was set up.
        while (app.getNextStartedActivity() != null) { }
        main.pause().stop();
        assertTrue(BackgroundState.wentToBackground);
        // Back in the foreground: this should be the only new start request.
        main.restart().start().resume();
        Intent next = app.getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
    }
}
