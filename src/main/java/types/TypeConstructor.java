package types;

/**
 * The entity of a plain node.
 */
public interface TypeConstructor extends nodes.Entity {
}
