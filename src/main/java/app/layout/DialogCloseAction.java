package app.layout;

import kotlin.jvm.functions.Function0;

/**
 * The tip dialog's close-icon action: runs the dialog's dismiss action. kind is the lambda's
 * number in its group (the dialog passes 8).
 */
public final class DialogCloseAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final Function0 action;
    public final int kind;

    public DialogCloseAction(Function0 action, int kind) {
        super(0);
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
