/*
 * Checks the press event types and PressEmitter. Releases and cancels keep the press they were
 * built with, and a null press is refused. An emitted event reaches a collector of the emitter's
 * buffer flow.
 */
package libpieces.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import press.Press;
import press.PressCancel;
import press.PressEmitter;
import press.PressRelease;

public class PressTest {
    @Test
    public void releaseAndCancelCarryTheirPress() {
        Press press = new Press(7L);
        assertSame(press, new PressRelease(press).press);
        assertSame(press, new PressCancel(press).press);
    }

    @Test(expected = NullPointerException.class)
    public void aPressIsRequired() {
        new PressRelease(null);
    }

    @Test
    public void emitterEmitsIntoItsFlow() {
        PressEmitter emitter = new PressEmitter();
        final List<Object> received = new ArrayList<>();
        // The collector runs on the unconfined dispatcher, so it starts at once on this thread and
        // is already waiting when emit is called.
        Job collector = FlowKt.launchIn(FlowKt.onEach(emitter.buffer, (value, continuation) -> {
            received.add(value);
            return Unit.INSTANCE;
        }), CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        PressRelease event = new PressRelease(new Press(1L));
        // The continuation exists only so Java can call the suspend function. Its resumeWith does
        // nothing, since emit is expected to finish directly.
        Object result = emitter.emit(event, new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
            }
        });
        // Getting Unit back rather than the suspended marker shows that emit completed in place,
        // with the event delivered before it returned.
        assertSame(Unit.INSTANCE, result);
        assertEquals(1, received.size());
        assertSame(event, received.get(0));
        // Cancelling stops the collector, which would otherwise keep waiting on the flow.
        collector.cancel(null);
    }
}
