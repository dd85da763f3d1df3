package b5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Statics the compiled app merged into one class (R8), in the forms PrivacyDialogContent (Java)
 * calls: the invalid-applier failure and Updater.set of a layout node's value.
 */
object i_2 {
    @JvmStatic
    fun C(): Nothing = error("Invalid applier")

    /** Sets a value on the layout node being composed, as Compose's Updater.set does. */
    @JvmStatic
    fun <V> P(composer: Composer, value: V, block: Any?.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    /** mutableStateOf: a new state holding [value]. */
    @JvmStatic
    fun <T> G(value: T): MutableState<T> = mutableStateOf(value)
}
