package app.layout;

import a0.f1_2;

public final class SizeStates {
    public final f1_2 widthState;
    public final f1_2 heightState;

    /**
     * Both states start at Integer.MAX_VALUE, not 0.
     */
    public SizeStates() {
        Integer i = Integer.MAX_VALUE;
        this.widthState = b5.i_2.G(i);
        this.heightState = b5.i_2.G(i);
    }
}
