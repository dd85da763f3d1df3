/*
 * Checks the safety check page and the loading page's failure paths, where the backend cannot be
 * reached. Each test runs between settle and closePages, both taken from a shared PagesTest
 * instance. The load tests feed a callback bundle to PagesTest.load and inspect the intent it
 * starts before opening that page.
 */
package pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import app.callbacks.LoadTypeOneBundle;
import app.callbacks.LoadTypeZeroBundle;
import com.dorrora.svpn.pager.AddressActivity;
import com.dorrora.svpn.pager.NetWorkTestActivity;
import com.dorrora.svpn.pager.SafeCheckActivity;
import com.dorrora.svpn.bean.GuideBean;
import org.robolectric.RuntimeEnvironment;
import util.AppState;
import config.LocationCache;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import support.Screens;

/** The safety check, and the loading page when the backend cannot be reached (the pom points the app at a closed port). */
@RunWith(RobolectricTestRunner.class)
// the safety check, which needs Compose to redraw, runs first (see PagesTest)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
public class PagesFailTest {
    final PagesTest pages = new PagesTest();

    @Before
    public void settle() {
        pages.settle();
    }

    @After
    public void closePages() {
        pages.closePages();
    }

    @Test
    public void checkCountsTheSafetyCheckThenShowsTheResult() throws Exception {
        // A fresh guide makes the safety count read 1 after one opening, and the saved guide shows
        // the same value.
        AppState.guideBean = new GuideBean();
        SafeCheckActivity.Companion.start(RuntimeEnvironment.getApplication());
        Activity page = PagesTest.open(Screens.nextStarted());
        // The result is not shown at first; pumping frames until it appears shows that it arrives
        // later.
        assertFalse(Screens.texts(page).contains("Fix the network"));
        assertEquals(1, AppState.guideBean.getSafeCount());
        assertTrue(PagesTest.savedGuide().contains("\"safeCount\":1"));
        PagesTest.pumpUntil(() -> Screens.texts(page).contains("Fix the network"));
        // Tapping the result's button closes the page.
        Screens.click(page, "Fix the network");
        assertTrue(page.isFinishing());
    }

    @Test
    public void failedDownloadOpensTheNetworkTestWithoutASpeed() throws Exception {
        // The type-zero bundle drives a download that fails, so the network test page opens with
        // speed -1 and shows no rating.
        Intent next = PagesTest.load(LoadTypeZeroBundle.INSTANCE);
        assertEquals(NetWorkTestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(-1L, next.getBundleExtra("bundle").getLong("speed"));
        List<String> texts = Screens.texts(PagesTest.open(next));
        assertFalse(texts.stream().anyMatch(t -> t.endsWith("quick") || t.endsWith("slow")));
    }

    @Test
    public void failedLocationFetchOpensTheAddressPageStillLoading() throws Exception {
        // Cleared first, so a null afterward shows that the failed fetch stored nothing, rather
        // than a value left behind by another test.
        LocationCache.location = null;
        Intent next = PagesTest.load(LoadTypeOneBundle.INSTANCE);
        assertEquals(AddressActivity.class.getName(), next.getComponent().getClassName());
        assertNull(LocationCache.location);
        Activity page = PagesTest.open(next);
        // The address page stays in its loading state and shows no City text.
        assertFalse(Screens.texts(page).stream().anyMatch(t -> t.startsWith("City")));
    }
}
