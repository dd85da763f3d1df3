/*
 * Holds one StateStore and exposes that same instance under a second field.
 */
package app.layout;

import composelayout.StateStore;

public final class SharedStateHolder {
    public final StateStore sharedStore = new StateStore();
    public final StateStore exposedStore = sharedStore;
}
