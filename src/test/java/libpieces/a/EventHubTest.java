/*
 * Checks how EventHub starts and switches stores. It begins with a default sink and an unavailable
 * store, registers one HubCallback on its deferred source, and switches to the real store once the
 * source delivers it. Also checks that Bradford keeps its matrix array and reports its name from
 * toString.
 */
package libpieces.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import app.events.EventHub;
import app.events.HubCallback;
import color.Bradford;
import components.DeferredComponent;
import org.junit.Test;
import sinks.DefaultEventSink;
import stores.EventStore;
import stores.UnavailableEventStore;

public class EventHubTest {
    @Test
    public void proxyInstallsDefaultsAndTakesTheComponentWhenAvailable() {
        DeferredComponent source = new DeferredComponent();
        EventHub hub = new EventHub(source);
        assertTrue(hub.sink instanceof DefaultEventSink);
        assertTrue(hub.store instanceof UnavailableEventStore);
        // The hub's callback is the single handler waiting on the source.
        assertEquals(1, source.handlers.size());
        assertTrue(source.handlers.get(0) instanceof HubCallback);
        EventStore analytics = new EventStore() {
            @Override
            public void logEvent(String name, Bundle params) {
            }
        };
        // Delivering the component through the source replaces the placeholder store.
        source.set(analytics);
        assertSame(analytics, hub.store);
    }

    @Test
    public void bradfordIsItsMatrixAndName() {
        float[] matrix = {0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f};
        Bradford bradford = new Bradford(matrix);
        // The same array instance is kept, not a copy of it.
        assertSame(matrix, bradford.matrix);
        assertEquals("Bradford", bradford.toString());
    }
}
