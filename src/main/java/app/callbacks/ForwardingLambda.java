package app.callbacks;

/**
 * Kinds 0 to 3 pass index to target as a one-argument callback. Any other kind reads element i
 * from target's list instead.
 */
public final class ForwardingLambda extends jb.k_2 implements ib.a_2 {
    public final int kind;
    public final Object target;
    public final int i;

    public ForwardingLambda(Object owner, int index, int type) {
        this.kind = type;
        this.target = owner;
        this.i = index;
        super(0);
    }

    public final void invokeCallback() {
        int kind = this.kind;
        int index = this.i;
        Object value = this.target;
        switch (kind) {
            case 0:
                ((ib.k_2) value).invoke(index);
                return;
            case 1:
                ((ib.k_2) value).invoke(index);
                return;
            case 2:
                ((ib.k_2) value).invoke(index);
                return;
            default:
                ((ib.k_2) value).invoke(index);
                return;
        }
    }

    @Override
    public final Object i() {
        ya.o_2 o2 = ya.o_2.a;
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
                // The cast fails unless the stored element is a yb.m0_2.
                Object obj = ((yb.d_2) target).B0().get(i);
                return (yb.m0_2) obj;
        }
    }
}
