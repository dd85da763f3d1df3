package press;

import callbacks.SuspendCallback;

/**
 * A source that press events are emitted into.
 */
public interface PressSource {
    Object emit(PressEvent event, SuspendCallback continuation);
}
