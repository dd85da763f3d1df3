package widget

import ads.Place
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import compiled.call
import config.AdPlaces
import ui.NativeAdView
import ui.TitleBar

/** The connecting page's ad places: its native box and the full-screen ad after a connect. */
object AppWidgets {
    @JvmField
    val nativeSlot: Place = AdPlaces.nativeSecondary

    @JvmField
    val interstitialSlot: Place = AdPlaces.fullScreenSecondary

    // The page's widgets in the compiled form the connecting page calls (composer, changed
    // flags and default mask last).

    fun TopBar(title: String, icon: Int, icon2: Int, icon3: Int, onClick: (Int) -> Any?, composer: Composer, changed: Int, mask: Int) {
        composer.call { TitleBar(title, icon, icon2, icon3, onClick = onClick) }
    }

    fun NativeAd(modifier: Modifier, adView: NativeAdContainer, composer: Composer, changed: Int, mask: Int) {
        composer.call { NativeAdView(modifier, adView) }
    }

    /** TipDialog; mask bit 1 shl n = argument n takes its default. */
    fun ConfirmDialog(state: MutableState<Boolean>, title: String?, message: String, singleButton: Boolean, showClose: Boolean,
                      cancelText: String?, confirmText: String?, dismissOnOutside: Boolean, onDismiss: (() -> Any?)?,
                      onConfirm: (() -> Any?)?, onCancel: (() -> Any?)?, composer: Composer, changed: Int, changed1: Int, mask: Int) {
        fun given(n: Int) = mask and (1 shl n) == 0
        composer.call {
            TipDialog(
                state, if (given(1)) title else null, message, given(3) && singleButton, given(4) && showClose,
                if (given(5) && cancelText != null) cancelText else "Cancel",
                if (given(6) && confirmText != null) confirmText else "OK",
                !given(7) || dismissOnOutside,
                onDismiss = if (given(8) && onDismiss != null) onDismiss else ({}),
                onConfirm = if (given(9) && onConfirm != null) onConfirm else ({}),
                onCancel = if (given(10) && onCancel != null) onCancel else ({})
            )
        }
    }
}
