package model

// The pages' other names for their native-ad container.

typealias AdViewModel = widget.NativeAdContainer
typealias BestServerState = widget.NativeAdContainer
