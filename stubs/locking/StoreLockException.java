// Stand-in for the transport runtime's synchronization failure.
package locking;

public final class StoreLockException extends RuntimeException {
    public StoreLockException(String message, Throwable cause) {
        super(message, cause);
    }
}
