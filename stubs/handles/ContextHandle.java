// Stand-in for Play services' PackageManagerWrapper (one class for several wrappers, kind picks
// which): a handle on the application context for package queries.
package handles;

import android.content.Context;

public final class ContextHandle {
    public final int kind;
    public final Context context;

    public ContextHandle(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }
}
