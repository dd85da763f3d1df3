/*
 * Handles the location lookup response. It parses the JSON body into a LocationBean, caches it and
 * derives region flags from its lowercase country code. Those flags decide whether ads load
 * without a VPN and, through NativeTag, which places AdManager keeps.
 */
package ads;

import android.text.TextUtils;

import callback.StringCallback;
import config.AppFlags;
import com.dorrora.svpn.bean.LocationBean;

import java.util.Locale;

import convert.StringConvert;
import kotlin.jvm.internal.Intrinsics;
import config.LocationCache;
import config.RegionState;
import net.NetResponse;

public final class LocationHandler extends StringCallback {
    public final StringConvert convert = new StringConvert();

    @Override
    public final void onSuccess(NetResponse response) {
        LocationBean locationBean = null;
        String body = response != null ? (String) response.body : null;
        // A null response or body leaves all state unchanged. So does a parse failure, since the
        // exception is swallowed and locationBean stays null.
        if (body == null) {
            return;
        }
        try {
            locationBean = SerializerHolder.moshi.adapter(LocationBean.class).fromJson(body);
        } catch (Exception e) {
        }
        if (locationBean != null) {
            LocationCache.location = locationBean;
            String countryCode = locationBean.getCountryCode();
            // Locale.ENGLISH keeps the lowercasing independent of the device locale.
            String lowerCase = countryCode.toLowerCase(Locale.ENGLISH);
            AppFlags.inChina = TextUtils.equals(lowerCase, "cn");
            RegionState.countryCode = lowerCase;
            // For sg, ph, cn and hk, and only while "NativeTag" is stored false, stores it true
            // and reloads, and reloadPlaceAds derives nativeEnabled from that key again.
            if ((Intrinsics.areEqual(lowerCase, "sg") || Intrinsics.areEqual(RegionState.countryCode, "ph") || Intrinsics.areEqual(RegionState.countryCode, "cn") || Intrinsics.areEqual(RegionState.countryCode, "hk")) && !AppUtils.getKvStore().decodeBool("NativeTag")) {
                AppUtils.getKvStore().encode("NativeTag", true);
                if (AdManager.nativeEnabled) {
                    AdManager.reloadPlaceAds();
                }
            }
            // These regions set loadWithoutVpn, which lets loadAdsForPlace proceed with an empty
            // ip and no VPN connection; this handler never sets it back to false.
            if (Intrinsics.areEqual(RegionState.countryCode, "us") || Intrinsics.areEqual(RegionState.countryCode, "ae") || Intrinsics.areEqual(RegionState.countryCode, "qa") || Intrinsics.areEqual(RegionState.countryCode, "sa") || Intrinsics.areEqual(RegionState.countryCode, "kw") || Intrinsics.areEqual(RegionState.countryCode, "sg")) {
                RegionState.loadWithoutVpn = true;
            }
        }
    }
}
