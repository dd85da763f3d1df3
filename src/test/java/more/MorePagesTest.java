/*
 * Opens the More and About pages under Robolectric and checks what their rows and links start,
 * what they show, and that both pages close from the back icon and the back key. Each test opens a
 * page through Screens and runs 300 ms of frames so Compose has drawn. It then clicks a text and
 * inspects the next started intent. setUp registers a browser activity so that link intents
 * resolve.
 */
package more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import com.dorrora.svpn.pager.AboutActivity;
import com.dorrora.svpn.pager.MoreActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import support.Screens;

/** The More menu's four rows, the About page's two links, and back on both pages. */
@RunWith(RobolectricTestRunner.class)
public class MorePagesTest {
    @Before
    public void setUp() throws Exception {
        // Frames are paused so that they run only as the main looper's clock advances.
        ShadowChoreographer.setPaused(true);
        // a browser that opens web and store links, as a phone has (AppUtils.openUrl asks for one first)
        ComponentName browser = new ComponentName("test.browser", "test.browser.Browser");
        // The filter matches view intents in the default category for both https and market links.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        filter.addDataScheme("market");
        // The activity is registered first so the filter has a component to attach to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    /**
     * Running 300 ms after opening lets the first composition draw before anything is clicked or
     * read.
     */
    static Activity open(Class<? extends Activity> page) throws Exception {
        Activity activity = Screens.open(new Intent(RuntimeEnvironment.getApplication(), page));
        Screens.run(Duration.ofMillis(300));
        return activity;
    }

    /**
     * Returns the next intent started after the click so the test can inspect it.
     */
    static Intent tap(Activity page, String text) {
        Screens.click(page, text);
        return Screens.nextStarted();
    }

    static void assertView(String url, Intent started) {
        // Each link check needs both the view action and the exact data string.
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(url, started.getDataString());
    }

    /** Taps the title bar's back icon: the first clickable element with a content description. */
    static void tapBackIcon(Activity page) {
        // Nodes are scanned in the order Screens.nodes returns them, so an earlier clickable node
        // with a description would be tapped instead.
        for (SemanticsNode node : Screens.nodes(page.getWindow().getDecorView())) {
            AccessibilityAction<?> click = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
            if (click != null && node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())) {
                ((kotlin.jvm.functions.Function0<?>) click.getAction()).invoke();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no back icon");
    }

    @Test
    public void privacyPolicyOpensThePrivacyUrl() throws Exception {
        assertView("https://app.example/privacy", tap(open(MoreActivity.class), "Privacy Policy"));
    }

    @Test
    public void termsOfServiceOpensTheTermsUrl() throws Exception {
        assertView("https://app.example/terms", tap(open(MoreActivity.class), "Terms of Service"));
    }

    @Test
    public void aboutUsOpensTheAboutPage() throws Exception {
        Intent started = tap(open(MoreActivity.class), "About us");
        assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void feedbackOpensTheAppInTheStore() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        assertView("market://details?id=" + pkg, tap(open(MoreActivity.class), "Feedback"));
    }

    @Test
    public void moreBackIconAndBackKeyClose() throws Exception {
        Activity more = open(MoreActivity.class);
        tapBackIcon(more);
        assertTrue(more.isFinishing());
        // A fresh page is opened for the back key, because the first one is already finishing.
        more = open(MoreActivity.class);
        ((androidx.activity.ComponentActivity) more).getOnBackPressedDispatcher().onBackPressed();
        assertTrue(more.isFinishing());
    }

    @Test
    public void moreShowsTheNativeAdAtTheBottom() throws Exception {
        // a paid install with ads loading (as once a tunnel is up)
        Screens.loadPaidAds();
        MoreActivity more = (MoreActivity) open(MoreActivity.class);
        assertEquals(1, more.getAdView().getChildCount());
        assertTrue(more.getAdView().isAttachedToWindow());
    }

    @Test
    public void aboutShowsNameVersionAndLinks() throws Exception {
        Activity about = open(AboutActivity.class);
        // Lists the texts in on-screen order: title, app name, version line, website, then contact
        // address.
        assertEquals(java.util.Arrays.asList("About Us", "Safe VPN", "current version number : 1.2.5",
                "https://app.example/about", "contact@app.example"), Screens.texts(about));
    }

    @Test
    public void aboutWebsiteLinkOpensTheAboutUrl() throws Exception {
        assertView("https://app.example/about", tap(open(AboutActivity.class), "https://app.example/about"));
    }

    @Test
    public void aboutContactAddressOpensMail() throws Exception {
        // The contact address starts a send-to intent with a mailto address rather than a view
        // intent.
        Intent started = tap(open(AboutActivity.class), "contact@app.example");
        assertEquals(Intent.ACTION_SENDTO, started.getAction());
        assertEquals("mailto:contact@app.example", started.getDataString());
    }

    @Test
    public void aboutBackIconAndBackKeyClose() throws Exception {
        Activity about = open(AboutActivity.class);
        tapBackIcon(about);
        assertTrue(about.isFinishing());
        about = open(AboutActivity.class);
        ((androidx.activity.ComponentActivity) about).getOnBackPressedDispatcher().onBackPressed();
        assertTrue(about.isFinishing());
    }
}
