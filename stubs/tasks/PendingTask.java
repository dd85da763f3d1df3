// Stand-in for Google Play services' Task: a result or a failure that arrives later; the
// continuations and listeners run once it is complete.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import executors.DirectExecutor;

public final class PendingTask {
    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<Runnable> whenComplete = new ArrayList<>();

    public static PendingTask forResult(Object result) {
        PendingTask task = new PendingTask();
        task.setResult(result);
        return task;
    }

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception error) {
        finish(null, error);
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        // Returns the stored value even before completion or after a failure, while Play services'
        // getResult throws IllegalStateException or RuntimeExecutionException then.
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /** continueWithTask: the continuation's result, or the task it returns, completes the next task. */
    public PendingTask thenContinueWith(final Executor executor, final TaskContinuation continuation) {
        final PendingTask next = new PendingTask();
        whenComplete(new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A null continuation result completes the next task with null here,
                            // while Play services fails it with NullPointerException.
                            next.follow(continuation.then(PendingTask.this));
                        } catch (Exception e) {
                            next.setException(e);
                        }
                    }
                });
            }
        });
        return next;
    }

    /** onSuccessTask: a failure passes through; a result goes to the step, whose task completes the next one. */
    public PendingTask thenOnSuccess(final Executor executor, final SuccessStep step) {
        final PendingTask next = new PendingTask();
        whenComplete(new Runnable() {
            @Override
            public void run() {
                if (!isSuccessful()) {
                    next.setException(getException());
                    return;
                }
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            next.follow(step.then(getResult()));
                        } catch (Exception e) {
                            next.setException(e);
                        }
                    }
                });
            }
        });
        return next;
    }

    /** addOnCompleteListener: runs the listener once the task is complete. */
    public PendingTask addListener(final CompleteListener listener) {
        // Runs on the completing or calling thread, while Play services' listeners added without
        // an executor run on the main thread.
        whenComplete(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(PendingTask.this);
            }
        });
        return this;
    }

    /** onSuccessTask on the completing thread. */
    public PendingTask then(SuccessStep step) {
        return thenOnSuccess(DirectExecutor.INSTANCE, step);
    }

    /** addOnFailureListener. */
    public PendingTask onFailure(final FailureListener listener) {
        whenComplete(new Runnable() {
            @Override
            public void run() {
                if (!isSuccessful()) {
                    listener.onFailure(getException());
                }
            }
        });
        return this;
    }

    private void follow(Object value) {
        if (value instanceof PendingTask) {
            final PendingTask source = (PendingTask) value;
            source.whenComplete(new Runnable() {
                @Override
                public void run() {
                    finish(source.getResult(), source.getException());
                }
            });
        } else {
            setResult(value);
        }
    }

    private void whenComplete(Runnable action) {
        synchronized (this) {
            if (!complete) {
                whenComplete.add(action);
                return;
            }
        }
        action.run();
    }

    private void finish(Object value, Exception error) {
        List<Runnable> actions;
        synchronized (this) {
            // A second completion is ignored here, while TaskCompletionSource throws on an already
            // completed task.
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            exception = error;
            actions = new ArrayList<>(whenComplete);
            whenComplete.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
    }

    /** OnCompleteListener. */
    public interface CompleteListener {
        void onComplete(PendingTask task);
    }

    /** SuccessContinuation: maps a result to the next task. */
    public interface SuccessStep {
        PendingTask then(Object result) throws Exception;
    }
}
