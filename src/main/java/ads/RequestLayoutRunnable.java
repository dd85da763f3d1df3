package ads;

import android.view.View;

/**
 * Posted on the native-ad holder's view after an ad view was added (kind 1): lays the holder out
 * again so it takes the new ad's size.
 */
public final class RequestLayoutRunnable implements Runnable {
    public final View view;
    public final int kind;

    public RequestLayoutRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        view.requestLayout();
    }
}
