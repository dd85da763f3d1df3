package eb;

/** The compiled app's name (R8) for SuspendLambda, the base of its suspend lambda classes. */
public abstract class h_2 extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public h_2(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(arity, completion);
    }
}
