/*
 * Holds one VpnController reference for code that needs it.
 */
package ads;

public final class ManagerRef {
    public final VpnController manager;

    public ManagerRef(VpnController manager) {
        this.manager = manager;
    }
}
