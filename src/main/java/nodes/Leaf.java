/*
 * Marker interface: a Node subtype that declares no members of its own.
 */
package nodes;

public interface Leaf extends Node {
}
