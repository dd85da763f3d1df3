package app.callbacks;

import a0.h2_2;

import ads.AppUtils;

/**
 * Clears a Boolean state by writing false. Variant 0 also marks NotifyUserAd in the key-value
 * store.
 */
public final class FlagResetAction extends jb.k_2 implements ib.a_2 {
    public final int variant;
    public final j0.s_2 flagState;

    public FlagResetAction(j0.s_2 flagState, int variant) {
        super(0);
        this.variant = variant;
        this.flagState = flagState;
    }

    public final void run() {
        int variant = this.variant;
        j0.s_2 flagState = this.flagState;
        switch (variant) {
            case 0:
                {
                    Boolean hidden = Boolean.FALSE;
                    ((h2_2) flagState).b(hidden);
                    // Only variant 0 records this mark, after the state is cleared. Other variants
                    // just clear the flag.
                    AppUtils.getKvStore().mark("NotifyUserAd");
                    return;
                }
            case 1:
                {
                    Boolean hidden = Boolean.FALSE;
                    ((h2_2) flagState).b(hidden);
                    return;
                }
            default:
                {
                    Boolean hidden = Boolean.FALSE;
                    ((h2_2) flagState).b(hidden);
                    return;
                }
        }
    }

    @Override
    public final Object i() {
        ya.o_2 unit = ya.o_2.a;
        switch (this.variant) {
            case 0:
                run();
                return unit;
            case 1:
                run();
                return unit;
            default:
                run();
                return unit;
        }
    }
}
