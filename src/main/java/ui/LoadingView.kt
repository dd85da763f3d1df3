/*
 * A full-width spinner in the theme's primary colour, centred horizontally and set 100 dp below
 * the top.
 */
package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppFonts

/** Shown while a page waits for its data. */
@Composable
fun LoadingView() {
    Box(modifier = Modifier.fillMaxWidth().padding(top = 100.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = AppFonts.primary)
    }
}
