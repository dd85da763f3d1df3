package u1

import androidx.compose.ui.text.style.TextAlign

/** The compiled app's name (R8) for a TextAlign by its number (1 Left .. 3 Center .. 6 End). */
fun k_2(value: Int): TextAlign = TextAlign.values()[value - 1]
