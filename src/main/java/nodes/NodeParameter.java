package nodes;

/**
 * A parameter of a node constructor, at an index.
 */
public interface NodeParameter {
}
