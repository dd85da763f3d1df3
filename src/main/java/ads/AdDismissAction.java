package ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import util.AppState;

/**
 * kind 0 logs the t04gcc event and then runs the close callback. Any other kind only runs the fail
 * callback.
 */
public final class AdDismissAction extends Lambda implements Function0 {
    // 0: 关闭回调, 其他: 失败回调
    public final int kind;
    public final AdContainer container;

    public AdDismissAction(AdContainer adContainer, int kind) {
        super(0);
        this.kind = kind;
        this.container = adContainer;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                AppState.logEvent("t04gcc", null, 2);
                Function0 function0 = this.container.onCloseCallback;
                // A null callback is skipped. The AdContainer mask can leave it null.
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            default:
                Function0 function02 = this.container.onFailCallback;
                if (function02 != null) {
                    function02.invoke();
                }
                return;
        }
    }

    /**
     * Both branches behave the same, and the result is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                run();
                return unit;
            default:
                run();
                return unit;
        }
    }
}
