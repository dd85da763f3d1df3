package model;

/**
 * A resolved element: what a slot or a bounded element stands for.
 */
public interface Seal extends nodes.Element {
}
