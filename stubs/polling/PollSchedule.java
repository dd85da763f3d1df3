// Stand-in for the Facebook SDK's ANR detector schedule: the scheduler and the check it runs.
package polling;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public final class PollSchedule {
    public static final int interval = 500;
    public static final AtomicInteger runs = new AtomicInteger();
    public static ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public static final Runnable task = new Runnable() {
        @Override
        public void run() {
            runs.incrementAndGet();
        }
    };
}
