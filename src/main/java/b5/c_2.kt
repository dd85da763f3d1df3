package b5

import androidx.compose.runtime.Composer

/** The compiled app code's name for Composer.Empty (`b`), the value of an empty remember slot. */
object c_2 {
    @JvmField
    val b: Any = Composer.Empty
}
