package ads;

import java.util.ArrayList;

/**
 * Delivers one traffic update to every callback on the thread it is posted to.
 */
public final class ProgressDispatch implements Runnable {
    public final VpnController owner;
    public final long position;
    public final long duration;

    /**
     * outTotal and inTotal are accepted but not kept.
     */
    public ProgressDispatch(VpnController owner, long position, long duration, long outTotal, long inTotal) {
        this.owner = owner;
        this.position = position;
        this.duration = duration;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VpnController owner = this.owner;
        for (AdCallback callback : owner.callbacks) {
            callback.onProgress(position, duration);
        }
    }
}
