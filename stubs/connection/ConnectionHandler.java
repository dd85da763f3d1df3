// Stand-in for the ads SDK's connection-callback target: remembers what it was told last.
package connection;

public class ConnectionHandler {
    public boolean connected;
    public int suspendCause = -1;

    public void onConnectionSuspended(int cause) {
        connected = false;
        suspendCause = cause;
    }

    public void onConnected() {
        connected = true;
    }
}
