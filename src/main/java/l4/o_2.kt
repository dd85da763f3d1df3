package l4

import com.airbnb.lottie.compose.LottieCompositionSpec

/** The compiled app's name (R8) for a Lottie composition read from the assets. */
typealias o_2 = LottieCompositionSpec.Asset
