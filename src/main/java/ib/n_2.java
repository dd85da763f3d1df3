package ib;

/** The compiled app's name (R8) for a function of two arguments; its body is w(p1, p2). */
public interface n_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object w(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return w(p1, p2);
    }
}
