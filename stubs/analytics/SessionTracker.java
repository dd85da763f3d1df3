// Stand-in for the analytics SDK's session tracker: reaches the SDK core through its host.
package analytics;

public class SessionTracker extends AnalyticsComponent {
    public SessionTracker(Object host) {
        super(host);
    }

    /** The stand-in has no worker thread of its own; every thread may run the tracker. */
    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
        if (host == null) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
