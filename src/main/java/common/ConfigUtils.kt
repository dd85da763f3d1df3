package common

import ads.AdManager
import ads.SerializerHolder
import com.dorrora.svpn.bean.AppDisposeBean
import config.AppFlags
import config.ConfigStore

object ConfigUtils {
    /**
     * Parses the app config JSON into ConfigStore.appDispose and reloads the ad places; false when
     * the text does not parse.
     */
    @JvmStatic
    fun parseAppConfig(json: String): Boolean {
        val appDispose = try {
            SerializerHolder.moshi.adapter(AppDisposeBean::class.java).fromJson(json)
        } catch (e: Exception) {
            null
        } ?: return false
        ConfigStore.appDispose = appDispose
        if (appDispose.placeAds != null) {
            AdManager.reloadPlaceAds()
        }
        return true
    }

    /** The stored first country becomes the country the server list pins. */
    @JvmStatic
    fun applyFirstCountry(code: String) {
        AppFlags.pinnedCountry = code
    }
}
