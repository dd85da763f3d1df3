package captured;

/**
 * The entity of a captured leaf, holding the slot it captured.
 */
public interface CapturedConstructor extends nodes.Key {
}
