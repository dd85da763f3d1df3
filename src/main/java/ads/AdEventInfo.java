package ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event record for one loaded ad. adType is nav, open or int at every call site.
 */
public final class AdEventInfo implements OnPaidEventListener {
    public final String unitID;
    public final String place;
    public final String netWork; // 网络名称
    public final String adType; // 广告类型: nav, open, int
    public final String ipAddress;

    public AdEventInfo(String unitID, String place, String netWork, String adType, String ipAddress) {
        Intrinsics.checkNotNullParameter(unitID, "unitID");
        Intrinsics.checkNotNullParameter(place, "place");
        Intrinsics.checkNotNullParameter(netWork, "netWork");
        Intrinsics.checkNotNullParameter(ipAddress, "ipAddress");
        this.unitID = unitID;
        this.place = place;
        this.netWork = netWork;
        this.adType = adType;
        this.ipAddress = ipAddress;
    }

    /** Reports the revenue of the ad to the backend. */
    @Override
    public final void onPaidEvent(AdValue adValue) {
        ReportRequestKt.reportAdValue(adType, place, adValue, unitID);
    }
}
