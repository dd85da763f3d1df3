package core;

import ads.VpnController;

/** The server-list manager's name for the VPN controller accessor (nav.NavigationHelper.getVpnController()). */
public final class AppServices {
    private AppServices() {
    }

    public static VpnController getVpnController() {
        return VpnController.instance;
    }
}
