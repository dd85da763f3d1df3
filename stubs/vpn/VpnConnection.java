// Stand-in for OpenVPN for Android's Connection: one remote of a profile.
package vpn;

public final class VpnConnection {
    public static final int PROXY_NONE = 1;
    public static final int PROXY_HTTP = 2;
    public static final int PROXY_SOCKS5 = 3;
    public static final int PROXY_ORBOT = 4;

    public String serverName = "";
    public String serverPort = "1194";
    public boolean useUdp = true;
    public boolean enabled = true;
    public int proxyType = PROXY_NONE;

    public VpnConnection() {
    }
}
