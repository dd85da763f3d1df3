package state;

/**
 * How a leaf was captured (its status).
 */
public interface Session {
}
