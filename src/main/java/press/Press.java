package press;

import androidx.compose.foundation.interaction.Interaction;

/**
 * A press at a position; the release and cancel events carry the press they end.
 */
public final class Press implements Interaction {
    public final long pressPosition;

    public Press(long pressPosition) {
        this.pressPosition = pressPosition;
    }
}
