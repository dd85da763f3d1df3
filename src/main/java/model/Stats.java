package model;

/**
 * A bounded element with its lower and upper node.
 */
public interface Stats extends nodes.Descriptor {
}
