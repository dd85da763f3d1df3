// Stand-in for com.google.android.gms.tasks.TaskCompletionSource: the producer side of a task.
package completion;

import tasks.PendingTask;

public class CompletionSource {
    public final PendingTask task = new PendingTask();

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }
}
