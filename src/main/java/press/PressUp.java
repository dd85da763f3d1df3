package press;

import kotlin.jvm.internal.Intrinsics;

/**
 * Press-up event; the press entry must not be null.
 */
public final class PressUp implements PressEvent {

    public final LogEntry press;

    public PressUp(final LogEntry press) {
        Intrinsics.checkNotNullParameter(press,"press");
        this.press = press;
    }

}
