package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** The compiled app code's names for the composition locals it reads: e = LocalDensity, k = LocalLayoutDirection, p_3 = LocalViewConfiguration. */
object e1_2 {
    @JvmField
    val e: ProvidableCompositionLocal<Density> = LocalDensity

    @JvmField
    val k: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection

    @JvmField
    val p_3: ProvidableCompositionLocal<ViewConfiguration> = LocalViewConfiguration
}
