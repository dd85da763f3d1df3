package widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.layout.PrivacyDialogContent

/**
 * The app's dialog, shown while [state] is true: a title, a message and a confirm button, with a
 * cancel button unless [singleButton] and a close icon when [showClose]. Every button and the
 * close icon hide the dialog; confirm and cancel first run their action.
 */
@Composable
fun TipDialog(
    state: MutableState<Boolean>,
    title: String? = null,
    message: String,
    singleButton: Boolean = false,
    showClose: Boolean = false,
    cancelText: String = "Cancel",
    confirmText: String = "OK",
    dismissOnOutside: Boolean = true,
    onDismiss: () -> Any? = {},
    onConfirm: () -> Any? = {},
    onCancel: () -> Any? = {}
) {
    if (!state.value) {
        return
    }
    val hide: () -> Unit = {
        state.value = false
        onDismiss()
    }
    Dialog(onDismissRequest = hide, properties = DialogProperties(dismissOnClickOutside = dismissOnOutside)) {
        PrivacyDialogContent(
            showClose, hide, 0, title ?: "", 0, message, onConfirm, singleButton, onCancel, confirmText, cancelText
        ).invoke(currentComposer, 0)
    }
}

/** The connect-result page's dialog: [content] is the message; without [showCancel] it has one button. */
@Composable
fun ConnectResultPanel(
    visible: MutableState<Boolean>,
    content: String,
    showCancel: Boolean,
    confirmText: String,
    cancelText: String,
    onConfirm: () -> Any?,
    onCancel: () -> Any?
) = TipDialog(
    visible, null, content, !showCancel, cancelText = cancelText, confirmText = confirmText,
    onConfirm = onConfirm, onCancel = onCancel
)
