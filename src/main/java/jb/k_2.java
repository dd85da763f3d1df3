package jb;

/** The compiled app's name (R8) for kotlin.jvm.internal.Lambda, the base of its lambda classes. */
public abstract class k_2 extends kotlin.jvm.internal.Lambda<Object> {
    public k_2(int arity) {
        super(arity);
    }
}
