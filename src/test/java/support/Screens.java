package support;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Reads, clicks and draws the Compose pages under Robolectric, as a person would see them. */
public final class Screens {
    private Screens() {
    }

    /** Builds and shows the page an intent names. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(page, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** A paid install with every ad place loading, as once a tunnel is up. */
    public static void loadPaidAds() {
        ads.AdManager.referrerUrl = "utm_source=x&utm_medium=cpc";
        ads.AdManager.reloadPlaceAds();
        config.RegionState.loadWithoutVpn = true;
        ads.AdManager.loadAllPlaces();
        ShadowLooper.idleMainLooper();
    }

    /** The next page the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lets the main looper and its clock run for the given time. */
    public static void run(Duration time) {
        ShadowLooper.idleMainLooper(time.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The texts the page shows, in the order of its semantics tree. */
    public static List<String> texts(Activity activity) {
        return texts(nodes(activity.getWindow().getDecorView()));
    }

    /** The texts of the dialogs that are showing (each is a window of its own). */
    public static List<String> dialogTexts() {
        return texts(dialogNodes());
    }

    /** Clicks the innermost clickable node that holds the text, as a tap would. */
    public static void click(Activity activity, String text) {
        click(nodes(activity.getWindow().getDecorView()), text);
    }

    /** Clicks the text in a showing dialog, as {@link #click} does on a page. */
    public static void clickDialog(String text) {
        click(dialogNodes(), text);
    }

    private static List<String> texts(List<SemanticsNode> nodes) {
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : nodes) {
            List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
            if (text != null) {
                for (AnnotatedString part : text) {
                    texts.add(part.getText());
                }
            }
        }
        return texts;
    }

    private static void click(List<SemanticsNode> nodes, String text) {
        for (SemanticsNode node : nodes) {
            List<AnnotatedString> shown = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
            if (shown == null || shown.stream().noneMatch(s -> s.getText().equals(text))) {
                continue;
            }
            for (SemanticsNode at = node; at != null; at = at.getParent()) {
                AccessibilityAction<?> onClick = SemanticsConfigurationKt.getOrNull(at.getConfig(), SemanticsActions.INSTANCE.getOnClick());
                if (onClick != null && onClick.getAction() != null) {
                    ((kotlin.jvm.functions.Function0<?>) onClick.getAction()).invoke();
                    ShadowLooper.idleMainLooper();
                    return;
                }
            }
        }
        throw new AssertionError("no clickable \"" + text + "\" in " + texts(nodes));
    }

    /** Draws the page into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View view = activity.getWindow().getDecorView();
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The semantics nodes of the Compose view under a window's view, parents before children. */
    public static List<SemanticsNode> nodes(View view) {
        List<SemanticsNode> nodes = new ArrayList<>();
        ViewRootForTest root = find(view);
        if (root != null) {
            collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
        }
        return nodes;
    }

    private static List<SemanticsNode> dialogNodes() {
        List<SemanticsNode> nodes = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                nodes.addAll(nodes(dialog.getWindow().getDecorView()));
            }
        }
        return nodes;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> into) {
        into.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, into);
        }
    }

    private static ViewRootForTest find(View view) {
        if (view instanceof ViewRootForTest) {
            return (ViewRootForTest) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewRootForTest found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
