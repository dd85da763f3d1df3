package k5

import androidx.compose.ui.layout.ContentScale

/** The compiled app's content scale (R8 name) for the connecting page's pictures. */
object a_2 {
    @JvmField
    val R: ContentScale = ContentScale.Crop
}
