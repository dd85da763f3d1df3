// Stand-in for OpenVPN for Android's ProfileManager: the profiles of this process, by UUID string.
package vpn;

import java.util.HashMap;

import vpnprofile.VpnProfile;

public final class ProfileRegistry {
    public static ProfileRegistry instance;

    public final HashMap<String, VpnProfile> profiles = new HashMap<>();

    public ProfileRegistry() {
    }
}
