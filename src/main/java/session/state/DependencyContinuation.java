package session.state;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

/**
 * Holds the locals of awaitDependencies across suspension points.
 */
public final class DependencyContinuation extends ContinuationImpl {
    public SessionContext currentNode;
    public Map cache, dependencies;
    public Iterator pending;
    public Object value;
    public Mutex currentMutex;
    public Object result;
    public int label;

    public final SuspendStateMachine stateMachine;

    public DependencyContinuation(SuspendStateMachine stateMachine, Continuation continuation) {
        super(continuation);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Setting the top bit marks this call as a resumption; the lower bits still carry the
        // suspension point.
        label |= Integer.MIN_VALUE;
        return stateMachine.awaitDependencies(this);
    }
}
