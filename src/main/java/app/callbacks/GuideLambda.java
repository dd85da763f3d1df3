/*
 * A zero-argument callback for GuideActivity. Kind 0 navigates to the action of the first guide
 * item and returns Unit; any other kind returns a new NativeAdContainer built from the activity's
 * context and 30.
 */
package app.callbacks;

import android.content.Context;

import com.dorrora.svpn.pager.GuideActivity;

public final class GuideLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final GuideActivity activity;

    public GuideLambda(GuideActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return invokeVariant();
    }

    public final Object invokeVariant() {
        int kind = this.kind;
        GuideActivity activity = this.activity;
        switch (kind) {
            case 0:
                // firstOrNull gives null for an empty guideItems, which makes this kind a no-op.
                ItemBean item = (ItemBean) kotlin.collections.CollectionsKt.firstOrNull(activity.guideItems);
                if (item != null) {
                    activity.navigateTo(item.action);
                }
                return kotlin.Unit.INSTANCE;
            default:
                Context context = activity.getContext();
                return new widget.NativeAdContainer(context, 30);
        }
    }
}
