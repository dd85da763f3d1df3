package e5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import compiled.call

/** The compiled app's Lottie calls (R8 names). */
object l_2 {
    fun D(spec: LottieCompositionSpec, composer: Composer, changed: Int): LottieCompositionResult =
        composer.call { rememberLottieComposition(spec) }

    /** Plays the composition at the given speed, the given number of times. */
    @JvmStatic
    fun play(composition: Any?, modifier: Modifier, speed: Float, iterations: Int, composer: Composer) {
        composer.call { LottieAnimation(composition as LottieComposition?, modifier, speed = speed, iterations = iterations) }
    }
}
