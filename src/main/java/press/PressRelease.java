package press;

import androidx.compose.foundation.interaction.Interaction;

import kotlin.jvm.internal.Intrinsics;

/**
 * Release of a press; the press must not be null.
 */
public final class PressRelease implements Interaction {

    public final Press press;

    public PressRelease(final Press press) {
        Intrinsics.checkNotNullParameter(press,"press");
        this.press = press;
    }

}
