package app

import ads.AdContainer
import ads.Place
import widget.NativeAdContainer

/**
 * A native-ad request for AdManager.showAd: the box the ad binds into (state, nativeAd or
 * viewModel) and the action that runs once the ad is shown or when there is none (onResult). The
 * scene names the asking page's place, which the load call already gets, so it is not kept.
 */
fun AdRequest(
    state: NativeAdContainer? = null,
    nativeAd: NativeAdContainer? = null,
    onResult: (() -> Unit)? = null,
    viewModel: NativeAdContainer? = null,
    scene: Place? = null,
): AdContainer = AdContainer(null, null, state ?: nativeAd ?: viewModel, null, onResult, 0)
