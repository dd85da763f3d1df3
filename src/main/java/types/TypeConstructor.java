package types;

/**
 * The constructor of a plain node.
 */
public interface TypeConstructor extends nodes.NodeConstructor {
}
