// The name the session code gives kotlinx.coroutines' Mutex.
package sync;

public interface Mutex extends kotlinx.coroutines.sync.Mutex {
}
