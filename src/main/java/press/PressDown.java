package press;

import kotlin.jvm.internal.Intrinsics;

/**
 * Press-down event; the press entry must not be null.
 */
public final class PressDown implements PressEvent {

    public final LogEntry press;

    public PressDown(final LogEntry press) {
        Intrinsics.checkNotNullParameter(press,"press");
        this.press = press;
    }

}
