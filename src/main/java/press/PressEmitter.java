package press;

import androidx.compose.foundation.interaction.Interaction;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Publishes interactions into a buffer built with DROP_OLDEST overflow handling.
 */
public final class PressEmitter implements PressSource {

    public final MutableSharedFlow buffer;

    public PressEmitter() {
        buffer = SharedFlowKt.MutableSharedFlow(0,16,BufferOverflow.DROP_OLDEST);
    }

    /**
     * A suspended result is handed back unchanged so the caller suspends. Any other result is
     * replaced by Unit.INSTANCE.
     */
    public final Object emit(Interaction event,Continuation continuation) {
        Object result = buffer.emit(event,continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

}
