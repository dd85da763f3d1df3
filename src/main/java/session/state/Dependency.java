/*
 * Pairs a coroutine Mutex with an optional subscriber, giving value-style equality, hashing and
 * string form over both fields. The subscriber starts null and can be assigned later, and because
 * hashCode includes it, an instance's hash changes when it is assigned.
 */
package session.state;

import subscribers.Subscriber;

import kotlinx.coroutines.sync.Mutex;

import kotlin.jvm.internal.Intrinsics;

public final class Dependency {
    public final Mutex mutex;
    public Subscriber subscriber;

    public Dependency(Mutex mutex) {
        this.mutex = mutex;
        subscriber = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Dependency)) return false;
        Dependency dependency = (Dependency) other;
        if (!Intrinsics.areEqual(mutex, dependency.mutex)) return false;
        if (!Intrinsics.areEqual(subscriber, dependency.subscriber)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The mutex hash times 31, plus the subscriber hash, or plus 0 while the subscriber is
        // null.
        int result = mutex.hashCode() * 31;
        Subscriber subscriber = this.subscriber;
        return result + (subscriber == null ? 0 : subscriber.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + mutex + ", subscriber=" + subscriber + ")";
    }
}
