package model;

/**
 * A resolved element: what a slot or a bounded element stands for.
 */
public interface Seal extends nodes.Element {

    /** The element itself once any wrapper around it is removed; plain elements have none. */
    default Seal unwrap() {
        return this;
    }
}
