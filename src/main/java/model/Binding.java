package model;

/**
 * The entity of a plain node.
 */
public interface Binding extends nodes.Entity {
}
