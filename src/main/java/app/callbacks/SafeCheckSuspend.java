package app.callbacks;

import android.content.Context;

import com.dorrora.svpn.pager.MainActivity;
import com.dorrora.svpn.pager.SafeCheckActivity;

import starter.PageStarter;

/**
 * Opens SafeCheckActivity from the main activity's context. The body never suspends and always
 * completes with the unit value.
 */
public final class SafeCheckSuspend extends eb.h_2 implements ib.n_2 {
    public final MainActivity activity;

    public SafeCheckSuspend(MainActivity mainActivity, cb.e_2 continuation) {
        this.activity = mainActivity;
        super(2, continuation);
    }

    @Override
    public final cb.e_2 create(Object obj, cb.e_2 continuation) {
        return new SafeCheckSuspend(activity, continuation);
    }

    @Override
    public final Object w(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so every run has its own continuation.
        SafeCheckSuspend suspend = (SafeCheckSuspend) create((zd.w_2) obj, (cb.e_2) obj2);
        ya.o_2 unit = ya.o_2.a;
        suspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        zd.x_2.o0(obj);
        PageStarter starter = SafeCheckActivity.Companion;
        MainActivity activity = this.activity;
        Context context = activity.getMContext();
        starter.start(context);
        return ya.o_2.a;
    }
}
