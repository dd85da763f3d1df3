package types;

/**
 * One argument slot of a node: a projection of a type onto a parameter.
 */
public interface Projection {

    /** A wildcard (star) slot accepts any argument; its type is the parameter's bound. */
    boolean isWildcard();

    ResolvedType type();

    Kind getProjectionKind();

    /** How the type is projected: as is, as a consumer (in) or as a producer (out). */
    enum Kind { INVARIANT, IN, OUT }
}
