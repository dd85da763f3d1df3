package startup

import ads.AdManager
import ads.AppUtils
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

/**
 * Stores the install referrer under "ApkInstallInfo" once the referrer service answers, then lets
 * the ad places follow it (organic or not).
 */
class InstallReferrerListener(private val client: InstallReferrerClient) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            return
        }
        try {
            val referrer = client.installReferrer.installReferrer
            if (referrer != null) {
                AppUtils.putKvString("ApkInstallInfo", referrer)
                AdManager.referrerUrl = referrer
                AdManager.reloadPlaceAds()
            }
        } catch (e: Exception) {
        } finally {
            client.endConnection()
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }
}
