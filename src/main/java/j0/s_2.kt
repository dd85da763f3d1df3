package j0

/** The compiled app code's name for Compose's MutableState. */
typealias s_2<T> = androidx.compose.runtime.MutableState<T>
