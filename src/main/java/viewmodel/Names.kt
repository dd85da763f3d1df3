package viewmodel

// The pages' other names for their native-ad container.

typealias AdInterstitialViewModel = widget.NativeAdContainer
typealias MainViewModel = widget.NativeAdContainer
