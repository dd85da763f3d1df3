/*
 * Tests lazy-list layout pieces. It covers interval bounds, where a measured item places its
 * placeable in reversed and right-to-left lists, and how the placement animator snaps an animation
 * whose start and target both lie past the list end. It also checks the initial values of the size
 * and shared state holders. Positions are packed longs built by pack, and Recorded keeps the
 * packed position each placement passes in so tests can compare it. Each item gets a fresh
 * animator on the unconfined dispatcher, unless a test first seeds one with state for key "k".
 */
package libpieces.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.layout.IntInterval;
import app.layout.ItemInfo;
import app.layout.ItemPlacementAnimator;
import app.layout.MeasuredLazyItem;
import app.layout.PlaceableInfo;
import app.layout.PlaceableWrapper;
import app.layout.SharedStateHolder;
import app.layout.SizeStates;
import composelayout.AnimateItemPlacementData;
import composelayout.IntOffset;
import composelayout.Placeable;
import composelayout.PlacementScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

@RunWith(RobolectricTestRunner.class)
public class LayoutTest {
    /**
     * Puts x in the high 32 bits and y in the low 32. Masking y stops a negative value from
     * sign-extending over x. For example, pack(100, 860) is 100 × 2^32 + 860.
     */
    private static long pack(int x, int y) {
        return ((long) x << 32) | (y & 0xffffffffL);
    }

    /** A placeable that records where it was placed; data is its parent data. */
    private static final class Recorded extends Placeable {
        final Object data;
        /**
         * Stays -1 until placeAt runs, so a placeable that was never placed fails the position
         * checks.
         */
        long at = -1;

        Recorded(int width, int height, Object data) {
            this.width = width;
            this.height = height;
            this.data = data;
        }

        @Override
        public Object getParentData() {
            return data;
        }

        @Override
        public void placeAt(long position, float zIndex, Object layerBlock) {
            at = position;
        }
    }

    /**
     * Placement scope that reports the given parent width, which is what right-to-left positions
     * are mirrored against.
     */
    private static PlacementScope scope(int width) {
        return new PlacementScope() {
            @Override
            public int parentWidth() {
                return width;
            }
        };
    }

    private static ItemPlacementAnimator animator() {
        return new ItemPlacementAnimator(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), true);
    }

    /**
     * Wraps p with offset (100, 100) in an item keyed "k" whose visual offset is (0, 10). The
     * vertical and reverse flags choose the axis and the direction.
     */
    private static MeasuredLazyItem item(Recorded p, boolean vertical, boolean reverse, ItemPlacementAnimator animator) {
        ArrayList<Object> placeables = new ArrayList<>();
        placeables.add(new PlaceableWrapper(p, pack(100, 100)));
        return new MeasuredLazyItem(0, 0, "k", 0, 0, 1000, vertical, placeables, animator, pack(0, 10), reverse, 1000);
    }

    @Test
    public void intervalChecksItsBounds() {
        // Equal start and end are accepted, while a negative start or an end below the start
        // throws.
        assertEquals("Interval(start=3, end=3)", new IntInterval(3, 3).toString());
        assertThrows(IllegalArgumentException.class, () -> new IntInterval(-1, 2));
        assertThrows(IllegalArgumentException.class, () -> new IntInterval(5, 4));
    }

    @Test
    public void itemPlacesItsPlaceables() {
        // reversed vertical list: y = 1000 - 100 - 50, then the visual offset (0, 10)
        Recorded reversed = new Recorded(20, 50, null);
        item(reversed, true, true, animator()).position(scope(400));
        assertEquals(pack(100, 860), reversed.at);
        // right-to-left horizontal list: x = 400 - 20 - 100
        PlacementScope.parentLayoutDirection = LayoutDirection.Rtl;
        Recorded mirrored = new Recorded(20, 50, null);
        item(mirrored, false, false, animator()).position(scope(400));
        PlacementScope.parentLayoutDirection = LayoutDirection.Ltr;
        // The y value is the placeable offset plus the visual offset: 100 + 10 = 110.
        assertEquals(pack(280, 110), mirrored.at);
    }

    @Test
    public void offScreenAnimationSnapsToItsTarget() {
        ItemPlacementAnimator animator = animator();
        // Animation state stored under key "k", the item's key, starting at y 2000 with a target
        // of y 3000.
        PlaceableInfo info = new PlaceableInfo(pack(0, 2000));
        info.targetOffset = pack(0, 3000);
        info.inProgress.setValue(true);
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.placeableInfos.add(info);
        animator.keyToItemInfoMap.put("k", itemInfo);
        // Parent data of this type marks the placeable as animated, so the animator's stored state
        // applies to it.
        Recorded animated = new Recorded(20, 50, new AnimateItemPlacementData() { });
        item(animated, true, false, animator).position(scope(400));
        // placed at the animated offset; both it and the target are past the end, so it snapped
        assertEquals(pack(0, 2010), animated.at);
        assertFalse((Boolean) info.inProgress.getValue());
        assertEquals(pack(0, 3000), ((IntOffset) info.animatedOffset.valueState.getValue()).packedValue);
    }

    @Test
    public void statesStartUnboundedAndAreShared() {
        // The height starts at Integer.MAX_VALUE, before any bound is set.
        assertEquals(Integer.MAX_VALUE, new SizeStates().heightState.getValue());
        SharedStateHolder holder = new SharedStateHolder();
        // Both names refer to the same store object.
        assertSame(holder.sharedStore, holder.exposedStore);
    }
}
