/*
 * A zero-argument callback with two behaviours chosen by kind. Kind 0 closes a ConnectingActivity
 * after opening the next page, which it picks from flag and the activity's sourceType. Every other
 * kind, kind 1 included, builds and returns a JvmBuiltIns.Settings from the stored descriptor and
 * flag.
 */
package app.callbacks;

import com.dorrora.svpn.pager.ConnectResultActivity;
import com.dorrora.svpn.pager.ConnectingActivity;
import com.dorrora.svpn.pager.GuideActivity;

/**
 * kind 0 targets a ConnectingActivity with the given flag. kind 1 wraps a module descriptor owner with flag
 * fixed to true.
 */
public final class ConnectOutcomeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public ConnectOutcomeAction(kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl owner) {
        super(0);
        this.kind = 1;
        this.target = owner;
        this.flag = true;
    }

    /**
     * Only this constructor sets kind 0, so only this target is ever cast to ConnectingActivity in
     * invoke.
     */
    public ConnectOutcomeAction(ConnectingActivity connectingActivity, boolean connected) {
        super(0);
        this.kind = 0;
        this.flag = connected;
        this.target = connectingActivity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object obj = this.target;
        switch (kind) {
            case 0:
                // GuideActivity opens only when flag is true and sourceType is 0. If either fails,
                // control falls through to the result page.
                if (flag) {
                    ConnectingActivity connectingActivity = (ConnectingActivity) obj;
                    if (connectingActivity.sourceType == 0) {
                        GuideActivity.Companion.start(connectingActivity.getContext());
                        ((ConnectingActivity) obj).finish();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // The result page gets the negation of flag: flag false passes true, and flag true
                // with a sourceType other than 0 passes false.
                ConnectResultActivity.Companion.start(((ConnectingActivity) obj).getContext(), !flag);
                ((ConnectingActivity) obj).finish();
                return kotlin.Unit.INSTANCE;
            default:
                return new kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns.Settings((kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor) obj, flag);
        }
    }
}
