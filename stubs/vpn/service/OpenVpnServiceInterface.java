// Stand-in for OpenVPN for Android's internal service interface (IOpenVPNServiceInternal): only its
// stop call (transaction 3).
package vpn.service;

import android.os.IInterface;

public interface OpenVpnServiceInterface extends IInterface {
    boolean stopVPN(boolean replaceConnection);
}
