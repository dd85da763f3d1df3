/*
 * Holds width and height as snapshot-backed mutable states. Both start at Integer.MAX_VALUE and
 * use structural equality, so writing an equal value is not a change.
 */
package app.layout;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class SizeStates {
    public final MutableState widthState;
    public final MutableState heightState;

    public SizeStates() {
        Integer unbounded = Integer.MAX_VALUE;
        this.widthState = SnapshotStateKt.mutableStateOf(unbounded, SnapshotStateKt.structuralEqualityPolicy());
        this.heightState = SnapshotStateKt.mutableStateOf(unbounded, SnapshotStateKt.structuralEqualityPolicy());
    }
}
