/*
 * Marker interface: a Node subtype that declares no members of its own.
 */
package nodes;

public interface Container extends Node {
}
