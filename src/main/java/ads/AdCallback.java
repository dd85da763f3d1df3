package ads;

/**
 * Receives traffic updates and mapped VPN states for every registered callback.
 */
public interface AdCallback {
    void onProgress(long position, long duration);

    void onStateChanged(int state, String message);
}
