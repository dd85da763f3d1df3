/*
 * Receives VPN progress and state callbacks for two pages, and kind tells which: kind 0 serves a
 * ConnectingActivity and every other kind a MainActivity. host is cast to that type on each call,
 * so the two must match. For the connecting page it waits for state 3 to mark a request, then
 * reacts once to the first state 0 or 2 by launching a ConnectionResultTask, and it logs failures.
 * For the main page it records speeds, publishes each state, and keeps lastClickTime so a session
 * is cut after one hour.
 */
package app.callbacks;

import analytics.AnalyticsTracker;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import base.BaseActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorrora.svpn.pager.ConnectingActivity;
import com.dorrora.svpn.pager.MainActivity;

import config.SpeedHolder;
import ads.VpnCallback;
import ads.AppUtils;
import ads.VpnController;

public final class ConnectionListener implements VpnCallback {
    public final int kind;
    public final BaseActivity host;

    public ConnectionListener(BaseActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onProgress(long up, long down) {
        switch (kind) {
            case 0:
                return;
            default:
                // 动态更新上传下载速度
                Log.d("stateChanged", "上传：" + up + " 下载：" + down);
                // A zero download sample keeps both earlier values, so the upload figure is also
                // left unchanged then.
                if (down != 0) {
                    SpeedHolder.download = down;
                    SpeedHolder.upload = up;
                }

                MainActivity activity = (MainActivity) host;
                // 判断计时器开启
                if (activity.lastClickTime != 0 && System.currentTimeMillis() - activity.lastClickTime >= 60 * 60 * 1000) {
                    // 断开连接
                    Context context = activity.getContext();
                    // Example: with lastClickTime set at 10:00, every progress callback from 11:00
                    // on calls disconnectVpn until a state change resets lastClickTime.
                    VpnController.disconnectVpn(context);
                }
                return;
        }
    }

    @Override
    public final void onStateChanged(int state, String msg) {
        switch (kind) {
            case 0: {
                Log.d("stateChanged", "Connecting接收到状态变化state=" + state);
                ConnectingActivity activity = (ConnectingActivity) host;
                if (activity.requested) {
                    // attemptCount is raised before the launch, so once it reaches 1, later 0 or 2
                    // states do not launch another result task.
                    if ((state == 0 || state == 2) && activity.attemptCount <= 0) {
                        activity.attemptCount++;
                        // 连接返回的结果 已连接状态检测结果尝试连接次数
                        boolean connected = VpnController.isConnected();
                        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                        // The task runs on the main dispatcher in the activity's lifecycle scope
                        // and gets the state and the connection check taken just before.
                        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ConnectionResultTask(state, connected, activity, null));
                    }
                    // This failure event is sent on every state 0 that has a message, not only the
                    // first; a null msg sends nothing.
                    if (state == 0 && msg != null) {
                        FirebaseAnalytics analytics = AnalyticsTracker.getAnalytics();
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", msg);
                        Log.d("firebase", "埋点啦=VPN连接失败==".concat(msg));
                        analytics.logEvent("connect_stopped_action", bundle);
                    }
                } else if (state == 3) {
                    // Before requested is set, only state 3 is acted on and other states are
                    // ignored.
                    activity.requested = true;
                    AnalyticsTracker.getAnalytics().logEvent("connecting_action", null);
                    Log.d("firebase", "埋点啦=请求连接VPN");
                }
                return;
            }
            default: {
                Log.d("stateChanged", "MainActivity接收到状态变化state=" + state);
                MainActivity activity = (MainActivity) host;
                activity.getLevelState().setValue(Integer.valueOf(state));
                // 连接成功开启计时
                // A disconnect resets lastClickTime to 0, which stops the one-hour check in
                // onProgress. A connection restarts it from now.
                if (!VpnController.isConnected()) {
                    activity.lastClickTime = 0;
                } else {
                    AppUtils.putKvString("today_guide", AppUtils.getCurrentDate());
                    activity.getFingerGuideState().setValue(Boolean.FALSE);
                    activity.lastClickTime = System.currentTimeMillis();
                }
                return;
            }
        }
    }
}
