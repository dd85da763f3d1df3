package app

import ads.Place
import config.AdPlaces

/** The ad places by the page that asks (AddressActivity: LOCATION). */
object AdScene {
    val LOCATION: Place
        get() = AdPlaces.nativeSecondary
}
