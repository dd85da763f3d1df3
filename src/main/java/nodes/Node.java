/*
 * Marker interface that adds no members to Element; Container and Leaf extend it.
 */
package nodes;

public interface Node extends Element {
}
