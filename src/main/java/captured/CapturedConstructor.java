package captured;

/**
 * The constructor of a captured leaf, holding the slot it captured.
 */
public interface CapturedConstructor extends nodes.LeafConstructor {
}
