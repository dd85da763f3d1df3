package nodes;

/**
 * A parameter of an entity (node constructor), at an index.
 */
public interface Item {
}
