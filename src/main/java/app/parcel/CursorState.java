/*
 * Mutable bag of flags and counters with three starting points: wrapping an options object,
 * copying another state field by field, or defaults of count -1 and level 1.
 */
package app.parcel;

import com.google.android.gms.internal.ads.AdOptionsSource;

import media.MediaOptions;

public final class CursorState {

    public Object payload;

    public boolean enabled;

    public int count;
    public int mode;

    public boolean closed;

    public int level;

    public boolean extraFlag;

    public CursorState(AdOptionsSource options) {
        this.payload = options;
    }

    public CursorState(CursorState cursorState) {
        this.enabled = cursorState.enabled;
        this.count = cursorState.count;
        this.mode = cursorState.mode;
        this.closed = cursorState.closed;
        this.level = cursorState.level;
        // A payload that is not MediaOptions throws ClassCastException here, while null passes.
        this.payload = (MediaOptions) cursorState.payload;
        this.extraFlag = cursorState.extraFlag;
    }

    public CursorState() {
        this.enabled = false;
        this.count = -1;
        this.mode = 0;
        this.closed = false;
        this.level = 1;
        this.extraFlag = false;
    }

    public final void accumulate(int amount) {
        // enabled is true only when the OR equals exactly 1: amount 1 sets it, amount 0 keeps it,
        // and amount 2 gives 3 and clears it.
        this.enabled = 1 == ((this.enabled ? 1 : 0) | amount);
        this.count += amount;
    }
}
