package app.layout;

import kotlin.jvm.functions.Function0;

/**
 * A tip-dialog button: runs the button's action, then the dialog's dismiss action. kind 0 is
 * the confirm button, 1 the cancel button.
 */
public final class DialogButtonAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final Function0 action;
    public final Function0 onDismiss;
    public final int kind;

    public DialogButtonAction(Function0 action, Function0 onDismiss, int kind) {
        super(0);
        this.action = action;
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        onDismiss.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
