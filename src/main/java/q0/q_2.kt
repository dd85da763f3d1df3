package q0

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asComposeColorFilter

/** The compiled app's name (R8) for a Compose color filter made from a platform one. */
fun q_2(filter: android.graphics.ColorFilter): ColorFilter = filter.asComposeColorFilter()
