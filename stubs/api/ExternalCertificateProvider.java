// Stand-in for OpenVPN for Android's external certificate provider interface (an app that signs
// with a key the VPN app does not hold).
package api;

import android.os.IInterface;

public interface ExternalCertificateProvider extends IInterface {
}
