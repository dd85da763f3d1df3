package ui

import ads.Place
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import config.AdPlaces
import widget.NativeAdContainer

// The other names the pages use for the title bar, the native-ad box, the flag and their ad place.

@Composable
fun TopBar(title: String, icon: Int, onBack: () -> Any?) = TitleBar(title, icon, onBack = onBack)

@Composable
fun AdBox(modifier: Modifier, holder: NativeAdContainer) = NativeAdView(modifier, holder)

@Composable
fun AdCard(modifier: Modifier, holder: NativeAdContainer) = NativeAdView(modifier, holder)

@Composable
fun BestServerCard(modifier: Modifier, holder: NativeAdContainer) = NativeAdView(modifier, holder)

@Composable
fun CountryFlag(country: String, modifier: Modifier) = widget.CountryFlag(country, modifier)

/** The native-ad place of the secondary pages. */
val adSlot: Place
    get() = AdPlaces.nativeSecondary

val kvStore: Place
    get() = AdPlaces.nativeSecondary

val actionKey: Place
    get() = AdPlaces.nativeSecondary

val SAFE_CHECK_PLACEMENT: Place
    get() = AdPlaces.nativeSecondary
