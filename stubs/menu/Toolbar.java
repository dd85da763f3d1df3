// Stand-in for the fields of appcompat's Toolbar that the merged menu callback reads, which the real
// Toolbar keeps to its package: its action menu view (mMenuView) with that view's presenter
// (mPresenter), and its menu host helper (mMenuHostHelper) with the helper's menu providers.
package menu;

import java.util.concurrent.CopyOnWriteArrayList;

import menuview.OverflowPresenter;

public class Toolbar {
    public final ActionMenuView menuView = new ActionMenuView();
    public final MenuHostHelper menuHostHelper = new MenuHostHelper();

    public static final class ActionMenuView {
        public OverflowPresenter presenter;
    }

    public static final class MenuHostHelper {
        public final CopyOnWriteArrayList<Object> menuProviders = new CopyOnWriteArrayList<>();
    }
}
