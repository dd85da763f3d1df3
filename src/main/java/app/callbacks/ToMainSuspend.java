package app.callbacks;

import a0.h2_2;

import android.util.Log;
import android.widget.FrameLayout;

import com.dorrora.svpn.pager.StartActivity;

import config.AdSlot;
import core.AdAction;
import ads.AdContainer;
import ads.AdManager;

/**
 * Leaves the start page once StartActivity.getTime($parentTime) reaches the value held in
 * $threshold.
 */
public final class ToMainSuspend extends eb.h_2 implements ib.n_2 {
    public final j0.s_2 $parentTime;
    public final j0.s_2 $threshold;
    public final StartActivity activity;

    public ToMainSuspend(StartActivity startActivity, j0.s_2 parentTime, j0.s_2 threshold, cb.e_2 continuation) {
        this.activity = startActivity;
        this.$parentTime = parentTime;
        this.$threshold = threshold;
        super(2, continuation);
    }

    @Override
    public final cb.e_2 create(Object obj, cb.e_2 continuation) {
        StartActivity l = this.activity;
        j0.s_2 p = $parentTime;
        j0.s_2 t = this.$threshold;
        ToMainSuspend toMainSuspend = new ToMainSuspend(l, p, t, continuation);
        return toMainSuspend;
    }

    @Override
    public final Object w(Object obj, Object obj2) {
        ToMainSuspend suspend = (ToMainSuspend) create((zd.w_2) obj, (cb.e_2) obj2);
        ya.o_2 unit = ya.o_2.a;
        suspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        zd.x_2.o0(obj);
        j0.s_2 p = this.$parentTime;
        // Below the threshold this run does nothing.
        if (StartActivity.getTime(p) >= ((Number) ((h2_2) $threshold).getValue()).longValue()) {
            Log.d("StartAct","toMain parent:"+ StartActivity.getTime(p));
            StartActivity ac = this.activity;
            // 只跳转一次
            if (!ac.navigated) {
                // navigated is set before the ad is shown, so a later run that also passes the
                // threshold cannot show the start page ad a second time.
                ac.navigated = true;
                AdContainer ad = new AdContainer(ac, (FrameLayout) ac.adLayout.getValue(), null,
                        AdAction.DEFAULT, new StartActivityAction(ac, 5), 4);
                AdManager.show(AdSlot.START_PAGE, ad);
            }
        }
        return ya.o_2.a;
    }
}
