package connecting;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Reads and taps the Compose dialog shown last (its own window), as support.Screens does for pages. */
final class Dialogs {
    private Dialogs() {
    }

    static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : nodes()) {
            List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
            if (text != null) {
                text.forEach(t -> texts.add(t.getText()));
            }
        }
        return texts;
    }

    static void click(String text) {
        for (SemanticsNode node : nodes()) {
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
        throw new AssertionError("no clickable \"" + text + "\" in " + texts());
    }

    private static List<SemanticsNode> nodes() {
        List<SemanticsNode> nodes = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewRootForTest root = dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView());
        if (root != null) {
            collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
        }
        return nodes;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> into) {
        into.add(node);
        node.getChildren().forEach(child -> collect(child, into));
    }

    private static ViewRootForTest find(View view) {
        if (view instanceof ViewRootForTest) {
            return (ViewRootForTest) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewRootForTest found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
