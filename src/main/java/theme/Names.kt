package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

// The other names the pages use for the values of AppFonts.

typealias AppColors = AppFonts
typealias Fonts = AppFonts
typealias AppShapes = AppFonts
typealias TextStyles = AppFonts.Styles

@get:JvmName("getAppFontValue")
val AppFont: FontFamily
    get() = AppFonts.body

val appFont: FontFamily
    get() = AppFonts.body

@get:JvmName("getBodyFontValue")
val BodyFont: FontFamily
    get() = AppFonts.body

val bodyFont: FontFamily
    get() = AppFonts.body

val TitleFont: FontFamily
    get() = AppFonts.title

val buttonFont: FontFamily
    get() = AppFonts.button

val PrimaryColor: Color
    get() = AppFonts.primary

val cardShape: Shape
    get() = AppFonts.item

val itemTextStyle: TextStyle
    get() = AppFonts.Styles.body

val BodyText: TextStyle
    get() = AppFonts.Styles.body

val bodyStyle: TextStyle
    get() = AppFonts.Styles.body

val titleStyle: TextStyle
    get() = AppFonts.Styles.title

val titleTextStyle: TextStyle
    get() = AppFonts.Styles.title
