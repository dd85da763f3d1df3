package types;

/**
 * A substitution of nodes: replaces the items of an entity by slots.
 */
public interface NodeSubstitution {
}
