package compiled

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs one composable call with a composer the compiled-form code holds: a composable lambda
 * compiles to a function of (Composer, Int).
 */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.call(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 0)
