// Stand-in for Google Play services' Tasks.call: runs a Callable on an executor as a task.
package taskutil;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.PendingTask;

public final class TaskCalls {
    public static PendingTask callAsync(final Callable<?> callable, Executor executor) {
        final PendingTask task = new PendingTask();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.setResult(callable.call());
                } catch (Exception e) {
                    task.setException(e);
                }
            }
        });
        return task;
    }
}
