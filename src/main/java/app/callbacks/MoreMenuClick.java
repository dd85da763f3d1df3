/*
 * Click handler for MoreActivity that takes an int. Kind 0 finishes the activity and ignores the
 * value. Any other kind treats the value as a menu icon resource id and opens the privacy or terms
 * URL, the About page, or the app rating flow.
 */
package app.callbacks;

import android.content.Context;

import base.BaseActivity;

import com.secureline.vpnprivacy2023.R;
import com.dorrora.svpn.pager.AboutActivity;
import com.dorrora.svpn.pager.MoreActivity;

import ads.AppUtils;

public final class MoreMenuClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final MoreActivity activity;

    public MoreMenuClick(MoreActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Ids other than the four icons checked fall through and do nothing.
     */
    public final void handleClick(int icon) {
        int kind = this.kind;
        BaseActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.finish();
                return;
            default:
                if (icon == R.mipmap.ic_privacy) {
                    Context context = activity.getContext();
                    // Each link is read from string resources at click time and passed to
                    // AppUtils.openUrl with the activity's context.
                    String url = activity.getContext().getString(R.string.privacyUrl);
                    AppUtils.openUrl(context, url);
                } else if (icon == R.mipmap.ic_terms) {
                    Context context = activity.getContext();
                    String url = activity.getContext().getString(R.string.serviceUrl);
                    AppUtils.openUrl(context, url);
                } else if (icon == R.mipmap.ic_about) {
                    AboutActivity.Companion.start(activity.getContext());
                } else if (icon == R.mipmap.ic_rate) {
                    Context context = activity.getContext();
                    AppUtils.rateApp(context);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                handleClick(((Number) obj).intValue());
                return unit;
            default:
                handleClick(((Number) obj).intValue());
                return unit;
        }
    }
}
