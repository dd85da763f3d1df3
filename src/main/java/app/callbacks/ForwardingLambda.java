/*
 * A zero-argument callback whose invoke routes through invokeVariant. Kinds 0 to 3 return Unit
 * after invokeCallback hands index to target. Any other kind, negative ones included, returns a
 * value-parameter descriptor instead, so the result type depends on kind.
 */
package app.callbacks;

/**
 * Kinds 0 to 3 pass index to target as a one-argument callback. Any other kind reads element index
 * from target's list instead.
 */
public final class ForwardingLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * Arguments arrive as target, index, kind, which differs from the field order.
     */
    public ForwardingLambda(Object target, int index, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    /**
     * All four branches do the same cast and call. invokeVariant reaches this method only for
     * kinds 0 to 3, so its default branch serves kind 3.
     */
    public final void invokeCallback() {
        int kind = this.kind;
        int index = this.index;
        Object value = this.target;
        switch (kind) {
            case 0:
                ((kotlin.jvm.functions.Function1) value).invoke(index);
                return;
            case 1:
                ((kotlin.jvm.functions.Function1) value).invoke(index);
                return;
            case 2:
                ((kotlin.jvm.functions.Function1) value).invoke(index);
                return;
            default:
                ((kotlin.jvm.functions.Function1) value).invoke(index);
                return;
        }
    }

    @Override
    public final Object invoke() {
        return invokeVariant();
    }

    public final Object invokeVariant() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                invokeCallback();
                return unit;
            case 1:
                invokeCallback();
                return unit;
            case 2:
                invokeCallback();
                return unit;
            case 3:
                invokeCallback();
                return unit;
            default:
                // The cast fails unless the stored element is a ValueParameterDescriptor.
                Object obj = ((kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor) target).getValueParameters().get(index);
                return (kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor) obj;
        }
    }
}
