/*
 * Zero-argument action that clears a Compose boolean flag. Every variant sets flagState to false;
 * variant 0 also stores NotifyUserAd = true in the key-value store. invoke() goes through
 * invokeVariant(), whose branches all call run() and return Unit.
 */
package app.callbacks;

import ads.AppUtils;

public final class FlagResetAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final androidx.compose.runtime.MutableState flagState;

    public FlagResetAction(androidx.compose.runtime.MutableState flagState, int variant) {
        super(0);
        this.variant = variant;
        this.flagState = flagState;
    }

    public final void run() {
        int variant = this.variant;
        androidx.compose.runtime.MutableState flagState = this.flagState;
        switch (variant) {
            case 0:
                {
                    flagState.setValue(Boolean.FALSE);
                    // This write runs after the flag is cleared, so if encode throws, the flag is
                    // already false.
                    AppUtils.getKvStore().encode("NotifyUserAd", true);
                    return;
                }
            case 1:
                {
                    // Variant 1 and any value other than 0 behave the same: only the flag is
                    // cleared.
                    flagState.setValue(Boolean.FALSE);
                    return;
                }
            default:
                {
                    flagState.setValue(Boolean.FALSE);
                    return;
                }
        }
    }

    @Override
    public final Object invoke() {
        return invokeVariant();
    }

    public final Object invokeVariant() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The branches are identical; the variant choice takes effect only inside run().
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
