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
import press.LogEntry;
import press.PressDown;
import press.PressEmitter;
import press.PressUp;

public class PressTest {
    @Test
    public void releaseAndCancelCarryTheirPress() {
        LogEntry press = new LogEntry(7L);
        assertSame(press, new PressUp(press).press);
        assertSame(press, new PressDown(press).press);
    }

    @Test(expected = NullPointerException.class)
    public void aPressIsRequired() {
        new PressUp(null);
    }

    @Test
    public void emitterEmitsIntoItsFlow() {
        PressEmitter emitter = new PressEmitter();
        final List<Object> received = new ArrayList<>();
        Job collector = FlowKt.launchIn(FlowKt.onEach(emitter.buffer, (value, continuation) -> {
            received.add(value);
            return Unit.INSTANCE;
        }), CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        PressUp event = new PressUp(new LogEntry(1L));
        Object result = emitter.emit(event, new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
            }
        });
        assertSame(Unit.INSTANCE, result);
        assertEquals(1, received.size());
        assertSame(event, received.get(0));
        collector.cancel(null);
    }
}
