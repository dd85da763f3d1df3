package app.callbacks;

import a0.h2_2;

import android.content.Context;

import com.google.android.gms.internal.measurement.h3_2;
import com.dorrora.svpn.bean.GuideBean;
import com.dorrora.svpn.pager.ConnectResultActivity;
import com.dorrora.svpn.pager.ConnectingActivity;
import com.dorrora.svpn.pager.MainActivity;
import com.dorrora.svpn.pager.ServiceListActivity;

import ads.AdManager;
import ads.AdShowListener;
import ads.AdSlot;
import ads.AppUtils;
import ads.JsonHolder;
import ads.VpnController;
import common.Globals;
import nav.NavigationHelper;
import placement.AdPosition;
import view.LoadingDialog;

/**
 * Several MainActivity actions share this class, and variant picks the action. i() runs variants 0
 * to 10 and returns unit. Any other variant skips run() and returns a new LoadingDialog.
 */
public final class MainActivityAction extends jb.k_2 implements ib.a_2 {
    public final int variant;
    public final MainActivity activity;

    public MainActivityAction(MainActivity activity, int variant) {
        super(0);
        this.variant = variant;
        this.activity = activity;
    }

    public final void run() {
        MainActivity activity = this.activity;
        switch (variant) {
            case 0:
                {
                    // A missing guide is replaced by a default one, so the home-tip flag can
                    // always be set.
                    if (Globals.guideBean == null) {
                        Globals.guideBean = new GuideBean(false, 0, 0, 0, null, 0, 63, null);
                    }
                    GuideBean guide = Globals.guideBean;
                    guide.setHomeTip(true);
                    GuideBean saved = Globals.guideBean;
                    if (saved != null) {
                        ya.j_2 kvStore = AppUtils.lazyKvStore;
                        String json = "";
                        try {
                            json = JsonHolder.moshi.a(GuideBean.class).e(saved);
                        } catch (Exception e) {
                            // an empty string is stored when serialization fails
                        }
                        // The guide is stored under GuideInfo before the VPN permission request
                        // starts.
                        AppUtils.putString("GuideInfo", json);
                    }
                    MainActivity.requestVpnPermission(activity);
                    return;
                }
            case 1:
                {
                    NavigationHelper resultCompanion = ConnectResultActivity.Companion;
                    NavigationHelper mainCompanion = MainActivity.Companion;
                    // Opens the result page with argument 2.
                    resultCompanion.start(activity.getContext(), 2);
                    return;
                }
            case 2:
                {
                    AdSlot[] slots = AdManager.slots;
                    // The listener gets variant 1, which opens the result page. stop() below is
                    // called as soon as show() returns.
                    AdShowListener listener = new AdShowListener(activity, null, null, null, new MainActivityAction(activity, 1), 14);
                    AdManager.show(AdPosition.RESULT, listener);
                    NavigationHelper mainCompanion = MainActivity.Companion;
                    ya.e_2 lazyInstance = VpnController.lazyInstance;
                    VpnController controller = NavigationHelper.getVpnController();
                    Context context = activity.getContext();
                    VpnController.stop(context);
                    return;
                }
            // Variants 3, 5 and 6 only request VPN permission. Variant 4 and every value from 10
            // up request a disconnect.
            case 3:
                MainActivity.requestVpnPermission(activity);
                return;
            case 4:
                MainActivity.requestDisconnect(activity);
                return;
            case 5:
                MainActivity.requestVpnPermission(activity);
                return;
            case 6:
                MainActivity.requestVpnPermission(activity);
                return;
            case 7:
                {
                    ya.j_2 kvStore = AppUtils.lazyKvStore;
                    NavigationHelper mainCompanion = MainActivity.Companion;
                    if (!AppUtils.isVpnPrepared(activity.getContext())) {
                        // When the VPN is not prepared, variant 6 (a permission request) is kept
                        // as the pending action and the dialog state is set to true.
                        activity.pendingAction = new MainActivityAction(activity, 6);
                        j0.s_2 value = (j0.s_2) activity.dialogState.getValue();
                        Boolean show = Boolean.TRUE;
                        ((h2_2) value).b(show);
                    } else {
                        ya.e_2 lazyInstance = VpnController.lazyInstance;
                        // With no selected server the user goes to the server list. Otherwise the
                        // connecting page opens with argument 0.
                        if (NavigationHelper.getVpnController().selectedServer.d() == null) {
                            ServiceListActivity.Companion.launch(activity.getContext());
                        } else {
                            ConnectingActivity.Companion.start(activity.getContext(), 0);
                        }
                    }
                    return;
                }
            case 8:
                activity.finish();
                return;
            case 9:
                {
                    jb.i_2.u0(h3_2.c(activity), null, 0, new MainActivityTask(activity, null), 3);
                    return;
                }
            default:
                MainActivity.requestDisconnect(activity);
                return;
        }
    }

    @Override
    public final Object i() {
        ya.o_2 unit = ya.o_2.a;
        switch (variant) {
            case 0:
                run();
                return unit;
            case 1:
                run();
                return unit;
            case 2:
                run();
                return unit;
            case 3:
                run();
                return unit;
            case 4:
                run();
                return unit;
            case 5:
                run();
                return unit;
            case 6:
                run();
                return unit;
            case 7:
                run();
                return unit;
            case 8:
                run();
                return unit;
            case 9:
                run();
                return unit;
            case 10:
                run();
                return unit;
            default:
                {
                    NavigationHelper mainCompanion = MainActivity.Companion;
                    Context context = activity.getContext();
                    // Variants above 10 build a dialog with argument 14 instead of running an
                    // action.
                    return new LoadingDialog(context, 14);
                }
        }
    }
}
