package app.callbacks;

import android.content.Context;

import com.dorrora.svpn.pager.GuideActivity;

public final class GuideLambda extends jb.k_2 implements ib.a_2 {
    public final int kind;
    public final GuideActivity activity;

    public GuideLambda(GuideActivity guideActivity, int type) {
        this.kind = type;
        this.activity = guideActivity;
        super(0);
    }

    @Override
    public final Object i() {
        int i = this.kind;
        GuideActivity activity = this.activity;
        switch (i) {
            case 0:
                ItemBean item = (ItemBean) za.s_2.N0(activity.guideItems);
                // A null result skips the action without error.
                if (item!= null) {
                    GuideActivity.handleAction(activity, item.action);
                }
                return ya.o_2.a;
            default:
                Context context = activity.getMContext();
                // Other kinds return a new object on every call rather than a cached one.
                return new oa.g_2(context, 30);
        }
    }
}
