/*
 * Runnable that ProgressHandler posts on the main handler; run hands one up/down byte pair to each
 * VpnCallback registered on the owner.
 */
package ads;

public final class ProgressDispatch implements Runnable {
    public final VpnController owner;
    public final long up;
    public final long down;

    public ProgressDispatch(VpnController owner, long up, long down, long outTotal, long inTotal) {
        this.owner = owner;
        this.up = up;
        this.down = down;
    }

    @Override // java.lang.Runnable
    public final void run() {
        for (VpnCallback callback : owner.callbacks) {
            callback.onProgress(up, down);
        }
    }
}
