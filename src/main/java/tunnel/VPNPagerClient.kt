package tunnel

/** The home page's name for the VPN status client. */
typealias VPNPagerClient = vpn.service.VpnStatus
