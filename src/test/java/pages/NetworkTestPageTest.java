/*
 * Checks the network test page against the local backend: a passed speed is rated, the visit is
 * counted and saved, and the refresh icon re-tests. The backend is started and stopped once for
 * the class through PagesTest's static methods. A PagesTest instance supplies settle and
 * closePages.
 */
package pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.dorrora.svpn.bean.GuideBean;
import com.dorrora.svpn.pager.NetWorkTestActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import support.Screens;
import util.AppState;

/** The network test page's rating and re-test, with the local backend (a class of its own: see PagesTest). */
@RunWith(RobolectricTestRunner.class)
public class NetworkTestPageTest {
    final PagesTest pages = new PagesTest();

    @BeforeClass
    public static void startBackend() throws Exception {
        PagesTest.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        PagesTest.stopBackend();
    }

    @Test
    public void networkTestRatesTheSpeedAndRetestsOnRefresh() throws Exception {
        pages.settle();
        // A fresh guide makes the visit count start at zero, so one opening reads 1.
        AppState.guideBean = new GuideBean();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetWorkTestActivity.class);
        Bundle bundle = new Bundle();
        // With a speed of 1000, all four rated texts end in slow; re-testing against the backend
        // turns all four to quick.
        bundle.putLong("speed", 1000L);
        intent.putExtra("bundle", bundle);
        Activity page = PagesTest.open(intent);
        assertEquals(4, Screens.texts(page).stream().filter(t -> t.endsWith("slow")).count());
        assertEquals(1, AppState.guideBean.getNetworkTest());
        assertTrue(PagesTest.savedGuide().contains("\"networkTest\":1"));
        // Icon 1 re-tests, and icon 0 closes the page.
        PagesTest.tapIcon(page, 1);
        PagesTest.pumpUntil(() -> Screens.texts(page).stream().filter(t -> t.endsWith("quick")).count() == 4);
        assertFalse(page.isFinishing());
        PagesTest.tapIcon(page, 0);
        assertTrue(page.isFinishing());
        pages.closePages();
    }
}
