// The name the press code gives kotlinx.coroutines' MutableSharedFlow: built the same way and
// emitting into it.
package flow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventBuffer {
    public final MutableSharedFlow<Object> flow;

    public EventBuffer(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow) {
        flow = SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow);
    }

    public Object emit(Object value, Continuation continuation) {
        return flow.emit(value, continuation);
    }
}
