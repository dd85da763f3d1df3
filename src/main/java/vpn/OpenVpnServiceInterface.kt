package vpn

/** Reads the value behind a service entry (TypeSystemBridge.valueOf); not the OpenVPN service binder. */
interface OpenVpnServiceInterface {
    fun valueOf(entry: ServiceEntry): Any?
}
