package app.layout;

import androidx.compose.runtime.MutableState;

import composelayout.IntOffset;

/** Placement animation of one placeable: its animated offset, target and whether it runs. */
public final class PlaceableInfo {
    public final AnimatedOffset animatedOffset;
    public long targetOffset;
    public final MutableState inProgress = b5.i_2.G(Boolean.FALSE);

    public PlaceableInfo(long offset) {
        this.animatedOffset = new AnimatedOffset(offset);
        this.targetOffset = offset;
    }

    /** The animated value: c holds the current offset (IntOffset). */
    public static final class AnimatedOffset {
        public final MutableState c;

        AnimatedOffset(long offset) {
            this.c = b5.i_2.G(new IntOffset(offset));
        }

        public final void snapTo(long offset) {
            c.setValue(new IntOffset(offset));
        }
    }
}
