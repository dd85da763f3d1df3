/*
 * A 30-second countdown that drives a ConnectingActivity's connect attempt. Each tick counts up
 * the activity's tickCount, and when the count is 3 before the increment it applies the selected
 * service unless a request is already marked. At the end it calls showAdThen with true if
 * connected, or disconnects otherwise.
 */
package app.callbacks;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import com.dorrora.svpn.pager.ConnectingActivity;

import nav.NavigationHelper;
import ads.VpnController;

public final class ConnectingTimer extends CountDownTimer {
    public final ConnectingActivity activity;

    public ConnectingTimer(ConnectingActivity activity) {
        // 30000 ms in total with a 1000 ms interval, so onTick runs about once a second until
        // onFinish.
        super(30000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        boolean connected = VpnController.isConnected();
        ConnectingActivity activity = this.activity;
        if (connected) {
            ConnectingActivity.showAdThen(activity, true);
        } else {
            Context context = activity.getContext();
            VpnController.disconnectVpn(context);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        ConnectingActivity activity = this.activity;
        int ticks = activity.tickCount;
        // tickCount is checked before the increment, so this connect runs at most once per
        // timer, and only if no state 3 has set requested yet.
        if (ticks == 3) {
            if (!activity.requested) {
                NavigationHelper.getVpnController().applySelectedService();
            }
        }
        activity.tickCount++;
        Log.d("ConnectingActivity", "连接中" + activity.tickCount);
    }
}
