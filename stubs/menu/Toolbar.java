// Stand-in for the R8-renamed fields of appcompat's Toolbar that the merged menu callback reads:
// a = the action menu view (a0 = its presenter), o0 = the menu host helper (c = its menu providers).
package menu;

import java.util.concurrent.CopyOnWriteArrayList;

import menuview.OverflowPresenter;

public class Toolbar {
    public final MenuView a = new MenuView();
    public final MenuHost o0 = new MenuHost();

    public static final class MenuView {
        public OverflowPresenter a0;
    }

    public static final class MenuHost {
        public final CopyOnWriteArrayList<Object> c = new CopyOnWriteArrayList<>();
    }
}
