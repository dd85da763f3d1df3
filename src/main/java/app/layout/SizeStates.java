package app.layout;

import androidx.compose.runtime.MutableState;

public final class SizeStates {
    public final MutableState widthState;
    public final MutableState heightState;

    /**
     * Both states start at Integer.MAX_VALUE, not 0.
     */
    public SizeStates() {
        Integer i = Integer.MAX_VALUE;
        this.widthState = b5.i_2.G(i);
        this.heightState = b5.i_2.G(i);
    }
}
