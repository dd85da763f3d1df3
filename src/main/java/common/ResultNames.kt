package common

import ads.Place
import config.AdPlaces
import config.SpeedHolder

// The result page's names for its ad place and the traffic figures it shows.

val reportAdPlace: Place
    get() = AdPlaces.nativeSecondary

val downloadBytes: Long
    get() = SpeedHolder.download

val uploadBytes: Long
    get() = SpeedHolder.upload
