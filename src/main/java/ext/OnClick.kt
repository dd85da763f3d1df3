/*
 * Makes an element clickable with no ripple: composed lets each element remember its own
 * interaction source, and the null indication shows no press effect.
 */
package ext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Makes the element clickable without the ripple. */
fun Modifier.onClick(onClick: () -> Any?): Modifier = composed {
    clickable(remember { MutableInteractionSource() }, null) { onClick() }
}
