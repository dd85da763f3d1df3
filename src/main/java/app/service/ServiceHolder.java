/*
 * Lazily creates one process-wide ContextHandle under the singleton's lock, so simultaneous first
 * calls build it once; later calls return it and ignore their context.
 */
package app.service;

import android.content.Context;

import handles.ContextHandle;

public final class ServiceHolder {

    public static final ServiceHolder INSTANCE = new ServiceHolder();
    public ContextHandle service = null;

    public static ContextHandle getService(Context context) {
        ServiceHolder holder = INSTANCE;
        synchronized (holder) {
            if (holder.service == null) {
                // Prefers the application context so the handle does not hold an Activity, and
                // falls back to the given context when that is null.
                Context appContext = (context.getApplicationContext() != null) ? context.getApplicationContext() : context;
                holder.service = new ContextHandle(11, appContext);
            }
            return holder.service;
        }
    }
}
