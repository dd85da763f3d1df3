package app.callbacks;

/**
 * The action of each guide ItemBean, which is passed to GuideActivity.navigateTo.
 */
public enum ItemAction {
    FIXED,
    NETWORK_TEST,LOCATION;

    ItemAction() {
    }
}
