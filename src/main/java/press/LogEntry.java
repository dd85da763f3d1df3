package press;

/**
 * A press at a position; the release and cancel events carry the press they end.
 */
public final class LogEntry implements PressEvent {
    public final long pressPosition;

    public LogEntry(long pressPosition) {
        this.pressPosition = pressPosition;
    }
}
