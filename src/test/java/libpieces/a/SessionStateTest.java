/*
 * Covers the session state classes. SessionDetails and Dependency compare by their field values.
 * SessionDependencies suspends awaitDependencies while the added dependency has no subscriber,
 * then resumes it with a map from the context to its subscriber once one registers.
 */
package libpieces.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.util.Collections;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import org.junit.Test;

import session.state.Dependency;
import session.state.SessionContext;
import session.state.SessionDetails;
import session.state.SessionDependencies;
import subscribers.Subscriber;

public class SessionStateTest {
    @Test
    public void valuesCompareByTheirFields() {
        assertEquals(new SessionDetails("a"), new SessionDetails("a"));
        assertNotEquals(new SessionDetails("a"), new SessionDetails("b"));
        Mutex mutex = MutexKt.Mutex(false);
        Dependency first = new Dependency(mutex);
        Dependency second = new Dependency(mutex);
        // Two dependencies on the same mutex, neither with a subscriber, are equal.
        assertEquals(first, second);
        // Setting a subscriber on one makes them differ, so the subscriber is part of equality.
        second.subscriber = subscriber();
        assertNotEquals(first, second);
    }

    @Test
    public void awaitingResumesOnceTheSubscriberRegisters() {
        SessionDependencies machine = new SessionDependencies();
        machine.addDependency(SessionContext.CRASHLYTICS);
        final Object[] result = new Object[1];
        // Captures whatever value the suspended call is resumed with.
        Continuation<Object> completion = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
                result[0] = value;
            }
        };
        // No subscriber is registered yet, so the call suspends.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), machine.awaitDependencies(completion));
        Subscriber subscriber = subscriber();
        // Registering the subscriber for CRASHLYTICS ends the wait and resumes the continuation
        // with the map.
        machine.register(subscriber);
        assertEquals(Collections.singletonMap(SessionContext.CRASHLYTICS, subscriber), result[0]);
    }

    /**
     * Builds a subscriber that always names CRASHLYTICS, matching the dependency added in the
     * test.
     */
    private static Subscriber subscriber() {
        return new Subscriber() {
            @Override
            public SessionContext getName() {
                return SessionContext.CRASHLYTICS;
            }
        };
    }
}
