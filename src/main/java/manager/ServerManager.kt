package manager

/** The result page's name for the VPN controller. */
typealias ServerManager = ads.VpnController
