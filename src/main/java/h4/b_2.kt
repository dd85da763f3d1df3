package h4

import com.airbnb.lottie.LottieComposition

/** The compiled app's name (R8) for a Lottie composition; null until it is loaded. */
typealias b_2 = LottieComposition?
