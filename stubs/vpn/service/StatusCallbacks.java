// Stand-in for OpenVPN for Android's status callbacks of a status listener. The stand-in engine runs
// in the app's process and hands its log and states to VpnStatus directly, so nothing is relayed here.
package vpn.service;

public final class StatusCallbacks {
}
