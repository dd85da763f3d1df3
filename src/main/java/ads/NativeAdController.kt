package ads

/** The home page's name for its native-ad box. */
typealias NativeAdController = widget.NativeAdContainer
