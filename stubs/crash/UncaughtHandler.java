// Stand-in for the Facebook SDK's uncaught-exception handler: hands each exception on to the
// handler that was installed before it.
package crash;

public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    public static final Object LOCK = new Object();
    public static UncaughtHandler current;

    private final Thread.UncaughtExceptionHandler previous;

    public UncaughtHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
