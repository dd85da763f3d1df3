package ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ext.onClick
import theme.AppFonts

/**
 * The pages' title bar: [icon] at the start, the title in the middle and up to two more icons
 * at the end (0 = none). A tap on an icon calls [onClick] with its index: 0 for [icon], 1 for
 * [icon2], 2 for [icon3]; by default it calls [onBack].
 */
@Composable
fun TitleBar(
    title: String,
    icon: Int,
    icon2: Int = 0,
    icon3: Int = 0,
    onBack: (() -> Any?)? = null,
    onClick: (Int) -> Any? = { onBack?.invoke() }
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, top = 40.dp, end = 15.dp, bottom = 10.dp)
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier.align(Alignment.CenterStart).size(32.dp).onClick { onClick(0) }
        )
        Text(text = title, modifier = Modifier.align(Alignment.Center), style = AppFonts.Styles.title)
        Row(modifier = Modifier.align(Alignment.CenterEnd)) {
            if (icon2 != 0) {
                Image(
                    painter = painterResource(icon2),
                    contentDescription = "",
                    modifier = Modifier.size(32.dp).onClick { onClick(1) }
                )
            }
            if (icon3 != 0) {
                Spacer(modifier = Modifier.size(10.dp))
                Image(
                    painter = painterResource(icon3),
                    contentDescription = "",
                    modifier = Modifier.size(32.dp).onClick { onClick(2) }
                )
            }
        }
    }
}
