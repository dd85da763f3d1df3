package app.callbacks;

/**
 * Kinds 0 to 3 pass index to target as a one-argument callback. Any other kind reads element i
 * from target's list instead.
 */
public final class ForwardingLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;
    public final int i;

    public ForwardingLambda(Object owner, int index, int type) {
        super(0);
        this.kind = type;
        this.target = owner;
        this.i = index;
    }

    public final void invokeCallback() {
        int kind = this.kind;
        int index = this.i;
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
        return i();
    }

    public final Object i() {
        kotlin.Unit o2 = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                invokeCallback();
                return o2;
            case 1:
                invokeCallback();
                return o2;
            case 2:
                invokeCallback();
                return o2;
            case 3:
                invokeCallback();
                return o2;
            default:
                // The cast fails unless the stored element is a ValueParameterDescriptor.
                Object obj = ((kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor) target).getValueParameters().get(i);
                return (kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor) obj;
        }
    }
}
