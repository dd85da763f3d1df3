// Stand-in for Firebase Remote Config's realtime client: there is no server to stream updates
// from (no network), so connecting only records that updates are wanted; none arrive.
package configfetch;

public final class RealtimeConnection {
    private boolean connected;

    public synchronized void connect(long delayMillis) {
        connected = true;
    }

    public synchronized boolean isConnected() {
        return connected;
    }
}
