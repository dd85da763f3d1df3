/*
 * Three connection states: should be connected, pending disconnect, disconnected.
 */
package vpn.service;

public enum ConnectionState
{
    SHOULDBECONNECTED,
    PENDINGDISCONNECT,
    DISCONNECTED
}
