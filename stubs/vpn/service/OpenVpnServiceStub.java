// Stand-in for the binder side of OpenVPN for Android's internal service interface: only the
// transaction number of its stop call.
package vpn.service;

public final class OpenVpnServiceStub {
    public static final int TRANSACTION_stopVPN = 3;

    private OpenVpnServiceStub() {
    }
}
