package appstate;

/**
 * Set once the app's last started activity has stopped after it had been in the background.
 */
public final class BackgroundState {
    public static boolean wentToBackground = false;

    private BackgroundState() {
    }
}
