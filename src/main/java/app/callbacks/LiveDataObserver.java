package app.callbacks;

public final class LiveDataObserver implements androidx.lifecycle.b0_2 {
    public final ib.k_2 callback;

    public LiveDataObserver(ObserverAction function) {
        this.callback = function;
    }

    @Override
    public final void a(Object t) {
        callback.invoke(t);
    }

    /**
     * Equality and hashCode both depend only on the wrapped callback, so two wrappers of the same
     * callback compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof androidx.lifecycle.b0_2) && (obj instanceof LiveDataObserver) && w9.q_2.d(callback, ((LiveDataObserver) obj).callback);
    }

    @Override
    public final int hashCode() {
        return callback.hashCode();
    }
}
