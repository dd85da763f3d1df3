// The name the session code gives kotlinx.coroutines' Mutex implementation (what Mutex(locked)
// builds).
package sync;

public final class DefaultMutex extends kotlinx.coroutines.sync.MutexImpl implements Mutex {
    public DefaultMutex(boolean locked) {
        super(locked);
    }
}
