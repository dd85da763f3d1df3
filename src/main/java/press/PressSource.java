package press;

import kotlin.coroutines.Continuation;

/**
 * A source that press events are emitted into.
 */
public interface PressSource {
    Object emit(PressEvent event, Continuation continuation);
}
