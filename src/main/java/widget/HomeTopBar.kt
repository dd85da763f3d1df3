package widget

import androidx.compose.runtime.Composable
import ui.TitleBar

/** The home page's title bar: like the pages' title bar, but the callback gets the tapped icon's resource id. */
@Composable
fun HomeTopBar(title: String, icon: Int, icon2: Int, icon3: Int, onIcon: (Int) -> Any?) {
    TitleBar(title, icon, icon2, icon3) { onIcon(listOf(icon, icon2, icon3)[it]) }
}
