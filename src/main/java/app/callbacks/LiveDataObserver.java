/*
 * Adapts a Kotlin Function1 to a LiveData Observer, so each onChanged value goes through deliver
 * to the callback. Two wrappers around equal callbacks are equal and share a hash code.
 */
package app.callbacks;

public final class LiveDataObserver implements androidx.lifecycle.Observer {
    public final kotlin.jvm.functions.Function1 callback;

    public LiveDataObserver(kotlin.jvm.functions.Function1 function) {
        this.callback = function;
    }

    @Override
    public final void onChanged(Object t) {
        deliver(t);
    }

    public final void deliver(Object t) {
        callback.invoke(t);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof androidx.lifecycle.Observer) && (obj instanceof LiveDataObserver) && kotlin.jvm.internal.Intrinsics.areEqual(callback, ((LiveDataObserver) obj).callback);
    }

    @Override
    public final int hashCode() {
        return callback.hashCode();
    }
}
