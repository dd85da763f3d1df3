/*
 * Receiver for VPN byte-count progress and connection state updates.
 */
package ads;

public interface VpnCallback {
    void onProgress(long up, long down);

    void onStateChanged(int state, String message);
}
