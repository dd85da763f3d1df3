package ads

/** The result page's name for its native-ad box. */
typealias AdViewState = widget.NativeAdContainer
