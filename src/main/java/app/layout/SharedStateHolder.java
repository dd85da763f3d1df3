package app.layout;

public final class SharedStateHolder {
    public final u.l0_2 sharedStore = new u.l0_2();
    /**
     * exposedStore is the same instance as sharedStore, so a change made through either one is
     * seen through both.
     */
    public final u.l0_2 exposedStore = sharedStore;
}
