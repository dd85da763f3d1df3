/*
 * Lets a session wait for named subscribers whichever comes first, the wait or the registration:
 * addDependency and register both create the entry, with its mutex locked. awaitDependencies locks
 * each mutex in turn, suspending until that subscriber registers, reads the subscriber, then
 * unlocks so later waits pass too.
 */
package session.state;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.sync.MutexKt;

import subscribers.Subscriber;

/**
 * The session dependencies: each subscriber name gets a mutex that stays locked until its subscriber
 * registers. awaitDependencies waits for every added dependency and gives the subscribers by name.
 */
public final class SessionDependencies {
    /**
     * Insertion order sets the waiting order and the order of the returned map.
     */
    public final Map<SessionContext, Dependency> dependencies = new LinkedHashMap<>();

    public synchronized Dependency addDependency(SessionContext name) {
        Dependency dependency = dependencies.get(name);
        if (dependency == null) {
            dependency = new Dependency(MutexKt.Mutex(true));
            dependencies.put(name, dependency);
        }
        return dependency;
    }

    public void register(Subscriber subscriber) {
        Dependency dependency = addDependency(subscriber.getName());
        // A name already registered keeps its first subscriber, and its mutex is not unlocked
        // again.
        if (dependency.subscriber != null) {
            return;
        }
        dependency.subscriber = subscriber;
        dependency.mutex.unlock(null);
    }

    /** The compiled form of a suspend function: COROUTINE_SUSPENDED while a subscriber is missing. */
    public Object awaitDependencies(Continuation completion) {
        DependencyContinuation state;
        // A set high bit in label marks a resume of this frame; the bit is cleared and the saved
        // locals are reused.
        if (completion instanceof DependencyContinuation && (((DependencyContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (DependencyContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new DependencyContinuation(this, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(state.result);
        if (state.label == 0) {
            // Snapshot: names added after the first pass are not awaited.
            state.dependencies = new LinkedHashMap(dependencies);
            state.subscribers = new LinkedHashMap();
            state.pending = state.dependencies.entrySet().iterator();
        } else {
            // Resumed once the suspended lock was taken: finish that entry as the loop does.
            state.subscribers.put(state.currentName, ((Dependency) state.currentDependency).subscriber);
            state.currentMutex.unlock(null);
        }
        while (state.pending.hasNext()) {
            Map.Entry entry = (Map.Entry) state.pending.next();
            state.currentName = (SessionContext) entry.getKey();
            state.currentDependency = entry.getValue();
            state.currentMutex = ((Dependency) state.currentDependency).mutex;
            state.label = 1;
            if (state.currentMutex.lock(null, state) == suspended) {
                return suspended;
            }
            state.subscribers.put(state.currentName, ((Dependency) state.currentDependency).subscriber);
            // Unlocking right after the read leaves the mutex free for any other waiter.
            state.currentMutex.unlock(null);
        }
        return state.subscribers;
    }
}
