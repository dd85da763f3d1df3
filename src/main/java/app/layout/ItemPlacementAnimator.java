package app.layout;

import java.util.HashMap;
import java.util.Map;

import composelayout.IntOffset;
import kotlinx.coroutines.CoroutineScope;

/** Placement animations of a lazy list: item key to ItemInfo, and the scope they run in. */
public final class ItemPlacementAnimator {
    public final Map keyToItemInfoMap = new HashMap();
    public final CoroutineScope scope;
    public final boolean isVertical;

    public ItemPlacementAnimator(CoroutineScope scope, boolean isVertical) {
        this.scope = scope;
        this.isVertical = isVertical;
    }

    /** The main-axis coordinate of a packed offset: y for a vertical list, x otherwise. */
    public final int mainAxis(long offset) {
        return isVertical ? IntOffset.getY(offset) : (int) (offset >> 32);
    }
}
