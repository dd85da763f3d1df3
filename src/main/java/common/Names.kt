package common

import ads.Place
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import config.AdPlaces
import ui.LoadingView
import ui.TitleBar
import widget.NativeAdContainer

// The other names the pages use for the title bar, the native-ad box, the loading view, the flag,
// the location holder and their ad place.

@Composable
fun Back(title: String, icon: Int, icon2: Int = 0, onClick: (Int) -> Any?) = TitleBar(title, icon, icon2, onClick = onClick)

@Composable
fun TitleBar(title: String, icon: Int, onBack: () -> Any?) = TitleBar(title, icon, onBack = onBack)

@Composable
fun AdView(modifier: Modifier, holder: NativeAdContainer) = ui.NativeAdView(modifier, holder)

@Composable
fun NativeAdView(modifier: Modifier, holder: NativeAdContainer) = ui.NativeAdView(modifier, holder)

@Composable
fun Loading() = LoadingView()

@Composable
fun CountryFlag(country: String, modifier: Modifier) = widget.CountryFlag(country, modifier)

typealias LocationStore = config.LocationCache

val adSlot: Place
    get() = AdPlaces.nativeSecondary
