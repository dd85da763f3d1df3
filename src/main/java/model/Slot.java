package model;

/**
 * One argument slot of a node: a projection of a type onto a parameter.
 */
public interface Slot {

    /** A wildcard (star) slot accepts any argument; its type is the parameter's bound. */
    boolean isWildcard();

    Seal type();

    Kind getProjectionKind();

    /** How the type is projected: as is, as a consumer (in) or as a producer (out). */
    enum Kind { INVARIANT, IN, OUT }
}
