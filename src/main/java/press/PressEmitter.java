package press;

import callbacks.SuspendCallback;

import flow.EventBuffer;

import overflow.OverflowPolicy;

import results.Done;

import suspension.SuspendState;

/**
 * Publishes press events into a buffer built with DROP_OLDEST overflow handling.
 */
public final class PressEmitter implements PressSource {

    public final EventBuffer buffer;

    public PressEmitter() {
        buffer = new EventBuffer(0,16,OverflowPolicy.DROP_OLDEST);
    }

    /**
     * A suspended result is handed back unchanged so the caller suspends. Any other result is
     * replaced by Done.INSTANCE.
     */
    public final Object emit(PressEvent event,SuspendCallback continuation) {
        Object result = buffer.emit(event,continuation);
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Done.INSTANCE;
    }

}
