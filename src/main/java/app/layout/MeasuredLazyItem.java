/*
 * Places one measured item of a lazy layout. Each placeable's offset starts from its stored
 * PlaceableWrapper offset. If the placeable carries AnimateItemPlacementData and the animator
 * knows the item's key, the offset is instead the animator's current value plus the item's offset
 * delta. That offset is then flipped for reverse layout, shifted by visualOffset and, for
 * horizontal layouts, mirrored for right-to-left. placeableInfos in the animator's ItemInfo is
 * indexed with the same index as placeables, so the two lists must stay aligned. Offsets are
 * packed longs with x in the upper 32 bits.
 */
package app.layout;

import java.util.ArrayList;
import java.util.List;

import composelayout.AnimateItemPlacementData;
import composelayout.IntOffset;
import composelayout.Placeable;
import composelayout.PlacementScope;

/**
 * One measured item of a lazy layout: its placeables with their offsets. position() places them
 * and moves those carrying AnimateItemPlacementData through placementAnimator.
 */
public final class MeasuredLazyItem {
    public final int index;
    public final int lane;
    public final Object key;
    public final int crossAxisSize;
    public final int minMainAxisOffset;
    /**
     * minMainAxisOffset and maxMainAxisOffset are the main-axis bounds that position tests before
     * it launches a placement job.
     */
    public final int maxMainAxisOffset;
    public final boolean isVertical;
    /**
     * Elements are PlaceableWrapper objects, each a placeable with its packed measured offset.
     * Every accessor casts them to that type.
     */
    public final List placeables;
    public final ItemPlacementAnimator placementAnimator;
    /**
     * visualOffset is added to every placed offset, after the reverse-layout flip.
     */
    public final long visualOffset;
    public final boolean reverseLayout;
    /**
     * mainAxisLayoutSize is read only by the reverse-layout flip in position.
     */
    public final int mainAxisLayoutSize;
    public final boolean hasAnimations;

    /**
     * The placeables list is kept by reference, not copied.
     */
    public MeasuredLazyItem(int index, int lane, Object key, int crossAxisSize, int minMainAxisOffset, int maxMainAxisOffset, boolean isVertical, ArrayList placeables, ItemPlacementAnimator placementAnimator, long visualOffset, boolean reverseLayout, int mainAxisLayoutSize) {
        this.index = index;
        this.lane = lane;
        this.key = key;
        this.crossAxisSize = crossAxisSize;
        this.minMainAxisOffset = minMainAxisOffset;
        this.maxMainAxisOffset = maxMainAxisOffset;
        this.isVertical = isVertical;
        this.placeables = placeables;
        this.placementAnimator = placementAnimator;
        this.visualOffset = visualOffset;
        this.reverseLayout = reverseLayout;
        this.mainAxisLayoutSize = mainAxisLayoutSize;
        // hasAnimations is fixed here and is true as soon as one placeable has
        // AnimateItemPlacementData. placeables must not change afterwards, or the flag goes stale.
        int size = placeables.size();
        boolean animated = false;
        int i = 0;
        while (true) {
            if (i >= size) {
                break;
            }
            if (getAnimationData(i) != null) {
                animated = true;
                break;
            }
            i++;
        }
        this.hasAnimations = animated;
    }

    /**
     * Returns null whenever the placeable's parent data is not an AnimateItemPlacementData,
     * including when that data is null.
     */
    public final AnimateItemPlacementData getAnimationData(int index) {
        // An element of another type throws ClassCastException, and an index outside the list
        // throws IndexOutOfBoundsException.
        Object parentData = ((PlaceableWrapper) this.placeables.get(index)).placeable.getParentData();
        if (parentData instanceof AnimateItemPlacementData) {
            return (AnimateItemPlacementData) parentData;
        }
        return null;
    }

    public final long getOffset(int index) {
        // This is the measured offset only. position adds the animation, reverse-layout, visual
        // and right-to-left adjustments on top of it.
        return ((PlaceableWrapper) this.placeables.get(index)).offset;
    }

    /**
     * Each placeable is placed once per call, in list order. The vertical path uses
     * placeWithLayer, and the horizontal path uses placeAt with a right-to-left check.
     */
    public final void position(PlacementScope scope) {
        List placeables = this.placeables;
        int size = placeables.size();
        for (int i = 0; i < size; i++) {
            Placeable placeable = ((PlaceableWrapper) placeables.get(i)).placeable;
            boolean isVertical = this.isVertical;
            int mainAxisSize = isVertical ? placeable.height : placeable.width;
            // minOffset moves the start bound back by the placeable's main-axis size. With
            // minMainAxisOffset 0 and height 50 it is -50, so a placeable at -50 or less lies
            // wholly before the start.
            int minOffset = this.minMainAxisOffset - mainAxisSize;
            long offset;
            if (getAnimationData(i) != null) {
                offset = getOffset(i);
                ItemPlacementAnimator animator = this.placementAnimator;
                Object key = this.key;
                ItemInfo itemInfo = (ItemInfo) animator.keyToItemInfoMap.get(key);
                // Without ItemInfo for this key, the stored offset is kept and no job is launched.
                if (itemInfo != null) {
                    PlaceableInfo placeableInfo = (PlaceableInfo) itemInfo.placeableInfos.get(i);
                    long animatedOffset = ((IntOffset) placeableInfo.animatedOffset.valueState.getValue()).packedValue;
                    long delta = itemInfo.offsetDelta;
                    int animatedY = IntOffset.getY(animatedOffset);
                    // The current offset is the animated value plus offsetDelta, axis by axis.
                    // Animated (10, 100) and delta (0, -20) give (10, 80).
                    offset = androidx.compose.ui.unit.IntOffsetKt.IntOffset((int) (animatedOffset >> 32) + (int) (delta >> 32), IntOffset.getY(delta) + animatedY);
                    long targetOffset = placeableInfo.targetOffset;
                    long targetDelta = itemInfo.offsetDelta;
                    int targetY = IntOffset.getY(targetOffset);
                    // The target is shifted by the same delta, so the current and target positions
                    // are compared in the same coordinates.
                    long shiftedTarget = androidx.compose.ui.unit.IntOffsetKt.IntOffset((int) (targetOffset >> 32) + (int) (targetDelta >> 32), IntOffset.getY(targetDelta) + targetY);
                    // Launch the placement job when the current and target positions lie beyond the same visible edge
                    checkBounds: {
                        // Nothing is launched unless inProgress is true. The job is an
                        // AnimatePlacement started in the animator's scope with an empty context
                        // and default start.
                        if ((Boolean) placeableInfo.inProgress.getValue()) {
                            if (animator.mainAxis(shiftedTarget) > minOffset || animator.mainAxis(offset) > minOffset) {
                                int targetMain = animator.mainAxis(shiftedTarget);
                                int maxOffset = this.maxMainAxisOffset;
                                if (targetMain < maxOffset || animator.mainAxis(offset) < maxOffset) {
                                    break checkBounds;
                                }
                            }
                            AnimatePlacement animation = new AnimatePlacement(placeableInfo, null);
                            kotlinx.coroutines.BuildersKt.launch(animator.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, animation);
                        }
                    }
                }
            } else {
                offset = getOffset(i);
            }
            // Reverse layout flips only the main axis. Vertically, with mainAxisLayoutSize 1000, y
            // 100 and height 50, y becomes 1000 - 100 - 50 = 850, and the cross axis is kept.
            if (this.reverseLayout) {
                int layoutSize = this.mainAxisLayoutSize;
                int x = (int) (offset >> 32);
                if (!isVertical) {
                    x = layoutSize - x - (isVertical ? placeable.height : placeable.width);
                }
                offset = androidx.compose.ui.unit.IntOffsetKt.IntOffset(x, isVertical ? layoutSize - IntOffset.getY(offset) - (isVertical ? placeable.height : placeable.width) : IntOffset.getY(offset));
            }
            // Every placeable uses the shared DefaultLayerBlock with zIndex 0.
            DefaultLayerBlock layerBlock = DefaultLayerBlock.INSTANCE;
            long visualOffset = this.visualOffset;
            if (isVertical) {
                int offsetY = IntOffset.getY(offset);
                // The vertical path adds visualOffset and hands placement to placeWithLayer, with
                // no right-to-left check.
                long placedOffset = androidx.compose.ui.unit.IntOffsetKt.IntOffset((int) (offset >> 32) + (int) (visualOffset >> 32), IntOffset.getY(visualOffset) + offsetY);
                PlacementScope.placeWithLayer(placeable, placedOffset, 0.0f, layerBlock);
            } else {
                int offsetY = IntOffset.getY(offset);
                long placedOffset = androidx.compose.ui.unit.IntOffsetKt.IntOffset((int) (offset >> 32) + (int) (visualOffset >> 32), IntOffset.getY(visualOffset) + offsetY);
                // Mirror the horizontal position for right-to-left layouts
                if (PlacementScope.parentLayoutDirection != androidx.compose.ui.unit.LayoutDirection.Ltr && PlacementScope.parentWidthOf(scope) != 0) {
                    // Mirroring with parent width 400, placeable width 100 and x 50 gives x = 400
                    // - 100 - 50 = 250. A parent width of 0 skips the mirror.
                    long mirroredOffset = androidx.compose.ui.unit.IntOffsetKt.IntOffset(PlacementScope.parentWidthOf(scope) - placeable.width - (int) (placedOffset >> 32), IntOffset.getY(placedOffset));
                    // The placeable's apparent-to-real offset is added last, after any mirroring.
                    long apparentOffset = placeable.getApparentToRealOffset();
                    int mirroredY = IntOffset.getY(mirroredOffset);
                    placeable.placeAt(androidx.compose.ui.unit.IntOffsetKt.IntOffset((int) (mirroredOffset >> 32) + (int) (apparentOffset >> 32), IntOffset.getY(apparentOffset) + mirroredY), 0.0f, layerBlock);
                } else {
                    long apparentOffset = placeable.getApparentToRealOffset();
                    int placedY = IntOffset.getY(placedOffset);
                    placeable.placeAt(androidx.compose.ui.unit.IntOffsetKt.IntOffset((int) (placedOffset >> 32) + (int) (apparentOffset >> 32), IntOffset.getY(apparentOffset) + placedY), 0.0f, layerBlock);
                }
            }
        }
    }
}
