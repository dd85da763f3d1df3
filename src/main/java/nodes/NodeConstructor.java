package nodes;

/**
 * The constructor of a node: what the node is built from, with its parameters.
 */
public interface NodeConstructor {
}
