package types;

/**
 * A resolved element: what a slot or a bounded element stands for.
 */
public interface ResolvedType extends nodes.Element {

    /** The element itself once any wrapper around it is removed; plain elements have none. */
    default ResolvedType unwrap() {
        return this;
    }
}
