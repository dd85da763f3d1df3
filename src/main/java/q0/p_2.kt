package q0

import androidx.compose.ui.graphics.Color

/** The compiled app code's name for Color; its constants b (black) and c (white). */
typealias p_2 = Color

val Color.Companion.b: Color
    get() = Color.Black

val Color.Companion.c: Color
    get() = Color.White
