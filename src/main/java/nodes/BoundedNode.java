package nodes;

/**
 * An element bounded from below and above by two nodes.
 */
public interface BoundedNode extends Element {
}
