package ya;

/** The compiled app's name (R8) for the Unit value its lambdas return. */
public final class o_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private o_2() {
    }
}
