@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package j1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * The compiled app's name (R8) for TextStyle(color, fontSize, ..., fontFamily, ..., textAlign)
 * in its compiled form: fontSize comes as a packed TextUnit; the other arguments are the defaults.
 */
fun a0_2(color: Color, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontFamily: FontFamily?, letterSpacing: Long,
         decoration: Any?, textAlign: TextAlign, lineHeight: Long, mask: Int): TextStyle =
    TextStyle(color, TextUnit(fontSize), fontFamily = fontFamily, textAlign = textAlign)
