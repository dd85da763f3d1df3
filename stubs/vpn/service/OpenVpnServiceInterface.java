// Stand-in for OpenVPN for Android's internal service interface; setAllowed is its stop call
// (transaction 3).
package vpn.service;

import android.os.IInterface;

public interface OpenVpnServiceInterface extends IInterface {
    boolean setAllowed(boolean allowed);
}
