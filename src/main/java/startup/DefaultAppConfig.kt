package startup

import com.dorrora.svpn.bean.PlaceAds
import com.dorrora.svpn.bean.SourceAd
import config.AdPlaces

/**
 * The app config used until a remote one is stored: one entry per place of config.AdPlaces, each
 * with a source of the type the place shows. The units are the ad SDK's public test units.
 */
object DefaultAppConfig {
    private const val INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712"
    private const val NATIVE = "ca-app-pub-3940256099942544/2247696110"
    private const val APP_OPEN = "ca-app-pub-3940256099942544/9257395921"

    @JvmField
    val placeAds: List<PlaceAds> = listOf(
        PlaceAds(AdPlaces.fullScreenPrimary.name, listOf(SourceAd(APP_OPEN, 1, "open"), SourceAd(INTERSTITIAL, 1, "int"))),
        PlaceAds(AdPlaces.nativePrimary.name, listOf(SourceAd(NATIVE, 1, "nav"))),
        PlaceAds(AdPlaces.fullScreenSecondary.name, listOf(SourceAd(INTERSTITIAL, 1, "int"))),
        PlaceAds(AdPlaces.fullScreenTertiary.name, listOf(SourceAd(INTERSTITIAL, 1, "int"))),
        PlaceAds(AdPlaces.nativeSecondary.name, listOf(SourceAd(NATIVE, 1, "nav")))
    )
}
