package press;

/**
 * An interaction event emitted by a press source.
 */
public interface PressEvent {
}
