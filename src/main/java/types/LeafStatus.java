package types;

/**
 * How a leaf was captured (its status).
 */
public interface LeafStatus {
}
