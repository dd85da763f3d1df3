package model;

/**
 * A container node whose element is known not to be nullable.
 */
public interface Layout extends nodes.Container {
}
