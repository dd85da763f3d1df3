package types;

/**
 * A container node whose element is known not to be nullable.
 */
public interface StrictType extends nodes.Container {
}
