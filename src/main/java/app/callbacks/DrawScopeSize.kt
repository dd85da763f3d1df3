package app.callbacks

import androidx.compose.ui.graphics.drawscope.DrawScope

// DrawScope.size has a mangled JVM name that Java cannot call; ClipRoundRect reads the width here.
val DrawScope.drawWidth: Float get() = size.width
