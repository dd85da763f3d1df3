// Stand-in for the transport runtime's component, built on the app context.
package runtime;

import android.content.Context;

public final class RuntimeComponent {
    public final Context context;

    public RuntimeComponent(Context context) {
        this.context = context;
    }
}
