package permission;

import kotlin.jvm.functions.Function0;

/**
 * The callback parked while the VPN consent screen is up; VpnController runs it on consent.
 */
public final class PermissionCallbackHolder {
    public static Function0 pending;

    private PermissionCallbackHolder() {
    }
}
