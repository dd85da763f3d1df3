package nodes;

/**
 * Any element of the type tree: the root marker every node, bound and argument-holder shares.
 */
public interface Element {
}
