package types;

/**
 * A bounded element with its lower and upper node.
 */
public interface BoundedType extends nodes.BoundedNode {
}
