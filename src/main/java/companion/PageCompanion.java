package companion;

import ads.VpnController;

/** The pages' name for the one VPN controller (see nav.NavigationHelper). */
public final class PageCompanion {
    private PageCompanion() {
    }

    public static VpnController vpnController() {
        return VpnController.instance;
    }
}
