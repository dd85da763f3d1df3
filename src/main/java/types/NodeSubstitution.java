package types;

/**
 * A substitution of nodes: replaces the parameters of a node constructor by slots.
 */
public interface NodeSubstitution {
}
