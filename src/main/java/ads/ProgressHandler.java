package ads;

import android.os.Handler;

import vpn.service.ByteCountListener;

/**
 * Posts byte-count updates to the owner's main Handler; outDelta becomes up and inDelta becomes
 * down.
 */
public final class ProgressHandler implements ByteCountListener {
    public final VpnController owner;

    public ProgressHandler(VpnController owner) {
        this.owner = owner;
    }

    @Override // vpn.service.ByteCountListener
    public final void updateByteCount(long inTotal, long outTotal, long inDelta, long outDelta) {
        ((Handler) this.owner.mainHandler.getValue()).post(new ProgressDispatch(this.owner, outDelta, inDelta, outTotal, inTotal));
    }
}
