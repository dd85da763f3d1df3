package types;

/**
 * A plain node: neither bounded nor marked otherwise.
 */
public interface SimpleType extends nodes.Node {
}
