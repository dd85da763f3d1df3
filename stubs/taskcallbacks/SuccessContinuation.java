// Stand-in for Firebase Remote Config's step after a fetch: the fetch response is dropped and the
// chain goes on with an empty result.
package taskcallbacks;

import tasks.PendingTask;

public final class SuccessContinuation implements PendingTask.SuccessStep {
    public SuccessContinuation(int kind) {
    }

    @Override
    public PendingTask then(Object result) {
        return PendingTask.forResult(null);
    }
}
