// The name the session code gives Kotlin's ContinuationImpl, the base of compiled suspend state
// machines.
package continuations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationBase extends ContinuationImpl implements coroutines.Continuation<Object> {
    public ContinuationBase(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
