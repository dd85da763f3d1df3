package app.callbacks;

import android.content.Context;

import com.dorrora.svpn.pager.ConnectResultActivity;

import ads.VpnCallback;
import ads.VpnController;
import base.BaseActivity;

/**
 * Shows the received and sent rates on the result page. State changes are ignored.
 */
public final class TrafficUpdateCallback implements VpnCallback {
    public final ConnectResultActivity activity;
    public final androidx.compose.runtime.MutableState rxState;
    public final androidx.compose.runtime.MutableState txState;

    public TrafficUpdateCallback(ConnectResultActivity activity, androidx.compose.runtime.MutableState rxState, androidx.compose.runtime.MutableState txState) {
        this.activity = activity;
        this.rxState = rxState;
        this.txState = txState;
    }

    @Override
    public final void onStateChanged(int state, String message) {}

    @Override
    public final void onProgress(long txBytes, long rxBytes) {
        BaseActivity activity = this.activity;
        Context context = activity.getContext();
        // Both rates are formatted with the activity's context before either state is written. rx
        // goes to rxState and tx to txState.
        String rxText = VpnController.formatByteCount(context, rxBytes);
        String txText = VpnController.formatByteCount(context, txBytes);
        rxState.setValue(rxText);
        this.txState.setValue(txText);
    }
}
