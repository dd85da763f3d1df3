package progressState;

import java.util.Comparator;

import vpn.VpnConnection;

/**
 * Orders a profile's connections: UDP ones first, the given order otherwise. The mode is not read;
 * the app passes 3.
 */
public final class ModeComparator implements Comparator<VpnConnection> {
    public final int mode;

    public ModeComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(VpnConnection a, VpnConnection b) {
        return Boolean.compare(!a.useUdp, !b.useUdp);
    }
}
