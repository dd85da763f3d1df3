package widget

/** The connecting page's name for the native-ad view. */
typealias ConnectingWidget = NativeAdContainer
