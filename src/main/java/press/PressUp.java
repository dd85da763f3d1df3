package press;

import common.AppState;

/**
 * Press-up event; the press entry must not be null.
 */
public final class PressUp implements PressEvent {

    public final LogEntry press;

    public PressUp(final LogEntry press) {
        AppState.checkNotNull(press,"press");
        this.press = press;
    }

}
