package jb

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compiled.call
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Statics the compiled app merged into one class (R8): launch, scrolling and click modifiers. */
object i_2 {
    /**
     * launch(scope, context, start, block) in its compiled default form: mask bit 1 = default
     * context, bit 2 = default start. block is a suspend block of (CoroutineScope).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun u0(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, mask: Int): Job =
        scope.launch(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            block = block as suspend CoroutineScope.() -> Unit)

    @JvmStatic
    fun S0(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    @JvmStatic
    fun A0(composer: Composer): ScrollState = composer.call { rememberScrollState() }

    @JvmStatic
    fun C(modifier: Modifier, onClick: () -> Any?): Modifier = modifier.clickable { onClick() }
}
