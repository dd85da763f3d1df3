/*
 * Checks under Robolectric that a PrivacyDialogContent, invoked inside an activity's Compose
 * content, composes the lazy-list content it was given. Each of the three declared items appends
 * its index to a list shared with the test. After the main looper is idled, that list must be
 * exactly 0, 1, 2.
 */
package libpieces.b;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.foundation.gestures.ScrollableDefaults;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import app.layout.PrivacyDialogContent;
import kotlin.Unit;

/** The list variant of PrivacyDialogContent composes the lazy column with the arguments it holds. */
@RunWith(RobolectricTestRunner.class)
public class LazyColumnTest {
    @Test
    public void listVariantComposesTheLazyColumn() throws Exception {
        // While frames are paused, frame callbacks run only as the looper clock advances, so the
        // 300 ms idle at the end is what drives composition.
        ShadowChoreographer.setPaused(true);
        // PaddingValues(0.dp): the Dp overload's JVM name carries its value-class suffix
        PaddingValues padding = (PaddingValues) PaddingKt.class.getMethod("PaddingValues-0680j_4", float.class).invoke(null, 0f);
        List<Integer> rows = new ArrayList<>();
        kotlin.jvm.functions.Function1<LazyListScope, Unit> content = scope -> {
            // Three items, no keys and a null content type for each index; of the item lambda's
            // scope, index, composer and flags, only the index is used.
            scope.items(3, null, index -> null, (item, index, composer, changed) -> {
                rows.add(index);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        };
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComponentActivityKt.setContent(activity, null, (Composer composer, Integer changed) -> {
            // Created inside the body because the fling behavior has to be read from the composer.
            new PrivacyDialogContent(Modifier.Companion, new LazyListState(0, 0), padding, false, Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(), ScrollableDefaults.INSTANCE.flingBehavior(composer, 0), true, content, 0, 0)
                    .invoke(composer, 0);
            return Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(List.of(0, 1, 2), rows);
    }
}
