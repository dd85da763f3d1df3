package nodes;

/**
 * The argument slots of a node, read by index.
 */
public interface NodeCollection {
}
