package press;

import common.AppState;

/**
 * Press-down event; the press entry must not be null.
 */
public final class PressDown implements PressEvent {

    public final LogEntry press;

    public PressDown(final LogEntry press) {
        AppState.checkNotNull(press,"press");
        this.press = press;
    }

}
