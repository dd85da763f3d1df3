package androidx.compose.ui.platform

/** The compiled app code's name for ViewConfiguration. */
typealias e2_2 = ViewConfiguration
