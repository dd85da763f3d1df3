package y4

import ads.Place
import config.AdPlaces

/** The connecting page's ad places: its native box and the full-screen ad after a connect. */
object AppWidgets {
    @JvmField
    val nativeSlot: Place = AdPlaces.nativeSecondary

    @JvmField
    val interstitialSlot: Place = AdPlaces.fullScreenSecondary
}
