package press;

import androidx.compose.foundation.interaction.Interaction;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cancel of a press; the press must not be null.
 */
public final class PressCancel implements Interaction {

    public final Press press;

    public PressCancel(final Press press) {
        Intrinsics.checkNotNullParameter(press,"press");
        this.press = press;
    }

}
