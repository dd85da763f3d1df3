/*
 * Holds the suspended state of SessionDependencies.awaitDependencies between resumptions, with
 * fields for working values kept across suspension and a label for the point reached.
 */
package session.state;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class DependencyContinuation extends ContinuationImpl {
    public SessionContext currentName;
    public Map subscribers, dependencies;
    public Iterator pending;
    public Object currentDependency;
    public Mutex currentMutex;
    public Object result;
    public int label;

    public final SessionDependencies sessionDependencies;

    public DependencyContinuation(SessionDependencies sessionDependencies, Continuation continuation) {
        super(continuation);
        this.sessionDependencies = sessionDependencies;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // The sign bit is set on label before re-entering awaitDependencies with this same object
        // and the stored result.
        label |= Integer.MIN_VALUE;
        return sessionDependencies.awaitDependencies(this);
    }
}
