// Stand-in for Google Play services' Continuation: runs on a completed task.
package tasks;

public interface TaskContinuation {
    Object then(PendingTask task) throws Exception;
}
