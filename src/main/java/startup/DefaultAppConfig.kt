package startup

import com.dorrora.svpn.bean.PlaceAds

/**
 * The app config used until a remote one is stored. The tree names no built-in ad units, so no
 * place has units until the remote config brings them.
 */
object DefaultAppConfig {
    @JvmField
    val placeAds: List<PlaceAds> = emptyList()
}
