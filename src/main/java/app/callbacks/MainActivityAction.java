/*
 * Gathers the main screen's button and callback actions into one Function0, with variant choosing
 * what run() does. Some variants hand out new instances of this class. Variant 2 passes a
 * variant-1 action to the AdContainer it builds. Variant 7, when the network is down, stores a
 * variant-6 action in the activity's pendingAction. Variant 9 launches MainDelayedTask in the
 * activity's lifecycle scope. Several variants reach the same activity calls, onConnectClick() or
 * startServiceList(), and run() changes nothing in this object.
 */
package app.callbacks;

import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;
import com.dorrora.svpn.bean.GuideBean;
import com.dorrora.svpn.pager.ConnectResultActivity;
import com.dorrora.svpn.pager.ConnectingActivity;
import com.dorrora.svpn.pager.MainActivity;
import com.dorrora.svpn.pager.ServiceListActivity;

import ads.AdManager;
import ads.AdContainer;
import ads.AppUtils;
import ads.SerializerHolder;
import ads.VpnController;
import util.AppState;
import nav.NavigationHelper;
import config.AdPlaces;
import widget.NativeAdContainer;

/**
 * Several MainActivity actions share this class, and variant picks the action. invokeVariant()
 * runs variants 0 to 10 and returns unit. Any other variant skips run() and returns a new
 * NativeAdContainer.
 */
public final class MainActivityAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    /**
     * The owning screen. Every action reads its context or calls its methods.
     */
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
                    // Creates the shared guide record on first use, so setHomeTip() has an object
                    // to mark.
                    if (AppState.guideBean == null) {
                        AppState.guideBean = new GuideBean();
                    }
                    GuideBean guide = AppState.guideBean;
                    guide.setHomeTip(true);
                    // The record is read again from AppState before saving, and the whole record,
                    // not just the tip flag, is written under "GuideInfo".
                    GuideBean saved = AppState.guideBean;
                    if (saved != null) {
                        String json = "";
                        try {
                            // Serializes through the shared Moshi instance's adapter for
                            // GuideBean.
                            json = SerializerHolder.moshi.adapter(GuideBean.class).toJson(saved);
                        } catch (Exception e) {
                            // an empty string is stored when serialization fails
                        }
                        AppUtils.putKvString("GuideInfo", json);
                    }
                    // The connect click runs only after the home tip is marked and the record is
                    // saved.
                    activity.onConnectClick();
                    return;
                }
            case 1:
                {
                    // This is the variant-1 action that variant 2 hands to AdContainer; it opens
                    // the result page with type 2.
                    ConnectResultActivity.Companion.start(activity.getContext(), 2);
                    return;
                }
            case 2:
                {
                    // A new variant-1 action goes to AdContainer as its fifth argument, with 14 as
                    // the last argument.
                    AdContainer listener = new AdContainer(activity, null, null, null, new MainActivityAction(activity, 1), 14);
                    AdManager.showAd(AdPlaces.fullScreenSecondary, listener);
                    Context context = activity.getContext();
                    // The disconnect runs in the same call, right after showAd() returns.
                    VpnController.disconnectVpn(context);
                    return;
                }
            // Variants 3, 5 and 6 only request VPN permission. Variant 4 and every value from 10
            // up open the server list.
            case 3:
                activity.onConnectClick();
                return;
            case 4:
                activity.startServiceList();
                return;
            case 5:
                activity.onConnectClick();
                return;
            case 6:
                activity.onConnectClick();
                return;
            case 7:
                {
                    // Connectivity is checked before any server check, so with no network neither
                    // page is opened.
                    if (!AppUtils.isNetworkAvailable(activity.getContext())) {
                        // When the network is down, variant 6 (a permission request) is kept
                        // as the pending action and the dialog state is set to true.
                        activity.pendingAction = new MainActivityAction(activity, 6);
                        activity.getNetworkTipState().setValue(Boolean.TRUE);
                    } else {
                        // With no server selected, the user goes to the server list. Otherwise
                        // ConnectingActivity starts with type 0.
                        if (NavigationHelper.getVpnController().selectedServer.getValue() == null) {
                            ServiceListActivity.Companion.start(activity.getContext());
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
                    // Launched in the activity's lifecycle scope with an empty context, so
                    // MainDelayedTask is cancelled when that lifecycle is destroyed.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MainDelayedTask(activity, null));
                    return;
                }
            // invokeVariant() sends only variant 10 here; larger variants never call run().
            default:
                activity.startServiceList();
                return;
        }
    }

    @Override
    public final Object invoke() {
        return invokeVariant();
    }

    public final Object invokeVariant() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Variants 0 to 10 each delegate to run(). Callers must therefore expect either Unit or a
        // NativeAdContainer back, so the declared Object return type matters.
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
                    // run() is skipped here, so these variants cause no navigation or storage side
                    // effects.
                    Context context = activity.getContext();
                    // Variants above 10 build the page's native-ad container with mask 14 instead
                    // of running an action.
                    return new NativeAdContainer(context, 14);
                }
        }
    }
}
