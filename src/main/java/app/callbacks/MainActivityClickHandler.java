/*
 * One-argument callback for MainActivity. In variant 0 the argument is an icon resource id that
 * chooses which page to open. In other variants the argument is ignored and the activity's resume
 * counter goes up. The counter is a Compose MutableState, so composables reading it see the new
 * value.
 */
package app.callbacks;

import androidx.compose.runtime.MutableState;

import com.secureline.vpnprivacy2023.R;
import com.dorrora.svpn.pager.LoadActivity;
import com.dorrora.svpn.pager.MainActivity;
import com.dorrora.svpn.pager.MoreActivity;

/**
 * Variant 0 handles icon clicks by resource id. Any other variant increments the resume counter by
 * one.
 */
public final class MainActivityClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final MainActivity activity;

    public MainActivityClickHandler(MainActivity activity, int variant) {
        super(1);
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o1) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int variant = this.variant;
        MainActivity activity = this.activity;
        switch (variant) {
            case 0:
                {
                    int iconRes = ((Number) o1).intValue();
                    // On first launch every icon click becomes a connect click, whatever the id.
                    if (activity.firstLaunch) {
                        activity.onConnectClick();
                    } else if (iconRes == R.mipmap.ic_more) {
                        MoreActivity.Companion.start(activity.getContext());
                    } else if (iconRes == R.mipmap.ic_test) {
                        // The test and address icons open the same LoadActivity, told apart by the
                        // "type" the bundle filler writes: 0 for test, 1 for address.
                        LoadActivity.Companion.start(activity.getContext(), LoadTypeZeroBundle.INSTANCE);
                    } else if (iconRes == R.mipmap.ic_address) {
                        LoadActivity.Companion.start(activity.getContext(), LoadTypeOneBundle.INSTANCE);
                    }
                    return unit;
                }
            default:
                {
                    MutableState<Integer> resumeCount = activity.getResumeCount();
                    // Read then write, so 3 becomes 4. The value is unboxed first, so a null count
                    // would throw.
                    resumeCount.setValue(resumeCount.getValue() + 1);
                    return unit;
                }
        }
    }
}
