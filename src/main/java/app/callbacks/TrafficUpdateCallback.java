package app.callbacks;

import a0.h2_2;

import android.content.Context;

import com.dorrora.svpn.pager.ConnectResultActivity;

import ads.VpnCallback;
import ads.VpnController;
import base.BaseActivity;
import nav.NavigationHelper;

/**
 * Shows running received and sent totals on the result page. State changes are ignored.
 */
public final class TrafficUpdateCallback implements VpnCallback {
    public final ConnectResultActivity activity;
    public final j0.s_2 rxState;
    public final j0.s_2 txState;

    public TrafficUpdateCallback(ConnectResultActivity activity, j0.s_2 rxState, j0.s_2 txState) {
        this.activity = activity;
        this.rxState = rxState;
        this.txState = txState;
    }

    @Override
    public final void onStateChanged(int state, String message) {}

    @Override
    public final void onProgress(long rxBytes, long txBytes) {
        ya.e_2 lazyInstance = VpnController.lazyInstance;
        VpnController controller = NavigationHelper.getVpnController();
        NavigationHelper companion = ConnectResultActivity.Companion;
        BaseActivity activity = this.activity;
        Context context = activity.getContext();
        // Both totals are formatted with the activity's context before either state is written. rx
        // goes to rxState and tx to txState.
        String rxText = VpnController.formatBytes(context, rxBytes);
        VpnController controller1 = NavigationHelper.getVpnController();
        Context context1 = activity.getContext();
        String txText = VpnController.formatBytes(context1, txBytes);
        ((h2_2) rxState).b(rxText);
        ((h2_2) this.txState).b(txText);
    }
}
