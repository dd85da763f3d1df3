package v1

// The compiled app code's names for the Compose unit types.
typealias b_2 = androidx.compose.ui.unit.Density
typealias i_2 = androidx.compose.ui.unit.LayoutDirection
