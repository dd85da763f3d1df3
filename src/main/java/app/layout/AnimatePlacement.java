package app.layout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Launched for an item whose current and target positions are both outside the visible area: the
 * animation is not worth running, so the offset snaps to the target and the animation ends.
 */
public final class AnimatePlacement implements Function2<Object, Object, Object> {
    public final PlaceableInfo placeableInfo;

    public AnimatePlacement(PlaceableInfo placeableInfo, Continuation continuation) {
        this.placeableInfo = placeableInfo;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        placeableInfo.animatedOffset.snapTo(placeableInfo.targetOffset);
        placeableInfo.inProgress.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
