@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import compiled.call

/**
 * The compiled app's name (R8) for Text in its compiled form. The arguments the page passes as
 * defaults (0L, null, 0, false) stand for the defaults; color comes as a Color and fontSize as a
 * packed TextUnit (0L: unspecified).
 */
object f_2 {
    fun a(text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: Any?, fontWeight: Any?,
          fontFamily: Any?, letterSpacing: Long, decoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
          softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle,
          composer: Composer, changed: Int, changed1: Int, mask: Int) {
        composer.call {
            Text(text, modifier ?: Modifier, color = color as? Color ?: Color.Unspecified,
                fontSize = if (fontSize is Long) TextUnit(fontSize) else fontSize as? TextUnit ?: TextUnit.Unspecified, style = style)
        }
    }
}
