/*
 * Zero-argument action for the server list page. In variant 0 it may turn on a one-time native-ad
 * flag and reload place ads, then opens ConnectingActivity with type 0 and finishes the list. In
 * any other variant it only builds an ad container from the activity's context.
 */
package app.callbacks;

import android.content.Context;

import com.dorrora.svpn.pager.ConnectingActivity;
import com.dorrora.svpn.pager.ServiceListActivity;

import ads.AdManager;
import ads.AppUtils;
import widget.NativeAdContainer;

/**
 * Variant 0 starts connecting from the server list. Any other variant returns a new
 * NativeAdContainer with mask 30.
 */
public final class ServiceListAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final ServiceListActivity activity;

    public ServiceListAction(ServiceListActivity activity, int variant) {
        super(0);
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return invokeVariant();
    }

    public final Object invokeVariant() {
        int variant = this.variant;
        ServiceListActivity activity = this.activity;
        switch (variant) {
            case 0:
                {
                    String todayGuide = AppUtils.getKvStore().decodeString("today_guide");
                    // This block runs only while today_guide is unset or empty and NativeTag is
                    // still false. It sets NativeTag to true, so it runs at most once until that
                    // key is cleared.
                    if ((todayGuide == null || todayGuide.length() == 0) && !AppUtils.getKvStore().decodeBool("NativeTag")) {
                        AppUtils.getKvStore().encode("NativeTag", true);
                        // Ads reload only when native ads are enabled; the tag is saved either
                        // way.
                        if (AdManager.nativeEnabled) {
                            AdManager.reloadPlaceAds();
                        }
                    }
                    ConnectingActivity.Companion.start(activity.getContext(), 0);
                    // The list finishes after starting ConnectingActivity, so it is removed from
                    // the back stack.
                    activity.finish();
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Context context = activity.getContext();
                    return new NativeAdContainer(context, 30);
                }
        }
    }
}
