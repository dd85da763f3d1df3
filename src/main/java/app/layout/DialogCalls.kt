@file:JvmName("DialogCalls")

package app.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The Compose calls of PrivacyDialogContent (Java) whose JVM names carry a value-class suffix
// (Dp, TextUnit, Color, Role, TextAlign), under names Java can spell. Colors are the packed
// values of ColorKt.Color(argb); sizes are in dp and font sizes in sp.

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal.dp, vertical.dp)

fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
    modifier.background(Color(color.toULong()), shape)

fun verticalGradient(top: Long, bottom: Long): Brush =
    Brush.verticalGradient(0f to Color(top.toULong()), 1f to Color(bottom.toULong()))

fun roundedShape(radius: Float): Shape = RoundedCornerShape(radius.dp)

fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

fun textStyle(color: Long, fontSize: Int, fontFamily: FontFamily?): TextStyle =
    TextStyle(color = Color(color.toULong()), fontSize = fontSize.sp, fontFamily = fontFamily)

/** [textAlign] is TextAlign's value (3 = Center); 0 leaves the style's alignment. */
@Composable
fun text(text: String, modifier: Modifier, textAlign: Int, style: TextStyle) {
    Text(text, modifier, textAlign = TextAlign.values().getOrNull(textAlign - 1), style = style)
}
