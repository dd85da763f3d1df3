package oa

/** The connecting page's name for its native-ad box. */
typealias AdViewHolder = widget.NativeAdContainer
