package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The app's theme values: fonts, colours, the card shape and the text styles. No font files
 * ship, so the platform families stand in for the app's fonts.
 */
object AppFonts {
    @JvmField
    val body: FontFamily = FontFamily.Default

    @JvmField
    val title: FontFamily = FontFamily.SansSerif

    @JvmField
    val button: FontFamily = FontFamily.SansSerif

    const val PRIMARY = 0xFF1E5BD8

    const val CANCEL_TEXT = 0xFF666666

    val primary = Color(PRIMARY)

    /** The shape of the pages' cards. */
    @JvmField
    val cardShape: Shape = RoundedCornerShape(12.dp)

    object Styles {
        val title = TextStyle(color = Color.Black, fontSize = 16.sp, fontFamily = AppFonts.title)
        val body = TextStyle(color = Color.Black, fontSize = 14.sp, fontFamily = AppFonts.body)
        val button = TextStyle(color = Color.White, fontSize = 16.sp, fontFamily = AppFonts.button)
    }
}
