package refs;

/**
 * The entity of a captured leaf, holding the slot it captured.
 */
public interface Reference extends nodes.Key {
}
