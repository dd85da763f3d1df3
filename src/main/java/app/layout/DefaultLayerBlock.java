package app.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The empty graphics-layer block placements use when they set no layer properties. */
public final class DefaultLayerBlock implements Function1<Object, Unit> {
    public static final DefaultLayerBlock INSTANCE = new DefaultLayerBlock();

    @Override
    public Unit invoke(Object layerScope) {
        return Unit.INSTANCE;
    }
}
