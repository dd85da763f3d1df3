package model;

/**
 * A plain node: neither bounded nor marked otherwise.
 */
public interface View extends nodes.Node {
}
