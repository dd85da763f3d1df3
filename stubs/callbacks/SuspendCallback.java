// The name the press code gives Kotlin's Continuation.
package callbacks;

public interface SuspendCallback<T> extends kotlin.coroutines.Continuation<T> {
}
