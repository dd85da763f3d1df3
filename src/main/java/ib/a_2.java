package ib;

/** The compiled app's name (R8) for a function of no arguments; its body is i(). */
public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
    Object i();

    @Override
    default Object invoke() {
        return i();
    }
}
