// Stand-in for the ads SDK's ad-load latency callback.
package latency;

public interface LatencyListener {
    void reportSuccess(int code, long startMillis);

    void reportFailure(long startMillis, String error, int code);
}
