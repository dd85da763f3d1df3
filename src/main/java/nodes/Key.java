package nodes;

/**
 * The entity of a leaf: the constructor a captured leaf is built from.
 */
public interface Key extends Entity {
}
