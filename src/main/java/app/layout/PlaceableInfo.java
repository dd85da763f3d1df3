package app.layout;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import composelayout.IntOffset;

/** Placement animation of one placeable: its animated offset, target and whether it runs. */
public final class PlaceableInfo {
    public final AnimatedOffset animatedOffset;
    public long targetOffset;
    public final MutableState inProgress = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public PlaceableInfo(long offset) {
        this.animatedOffset = new AnimatedOffset(offset);
        this.targetOffset = offset;
    }

    /** The animated value: valueState holds the current offset (IntOffset). */
    public static final class AnimatedOffset {
        public final MutableState valueState;

        AnimatedOffset(long offset) {
            this.valueState = SnapshotStateKt.mutableStateOf(new IntOffset(offset), SnapshotStateKt.structuralEqualityPolicy());
        }

        public final void snapTo(long offset) {
            valueState.setValue(new IntOffset(offset));
        }
    }
}
