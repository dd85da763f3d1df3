package nodes;

/**
 * The constructor a captured leaf is built from.
 */
public interface LeafConstructor extends NodeConstructor {
}
