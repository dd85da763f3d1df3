package press;

import androidx.compose.foundation.interaction.Interaction;

import kotlin.coroutines.Continuation;

/**
 * A source that interactions (press, release, cancel) are emitted into.
 */
public interface PressSource {
    Object emit(Interaction event, Continuation continuation);
}
