// Stand-in for the transport runtime's schedule callback: told of a failed send.
package transport;

public interface FailureListener {
    void onFailure(Exception e);
}
