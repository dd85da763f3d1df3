package widget

import ads.Place
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import config.AdPlaces

// The home page's names for its native-ad box and ad place.

@Composable
fun NativeAdView(modifier: Modifier, holder: NativeAdContainer) = ui.NativeAdView(modifier, holder)

val mainNativeAd: Place
    get() = AdPlaces.nativePrimary
