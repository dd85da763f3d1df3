package m7

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import compiled.call

/** The compiled app's painterResource (R8 name). */
object a_2 {
    fun L(id: Int, composer: Composer): Painter = composer.call { painterResource(id) }
}
