// Stand-in for appcompat's ActionMenuPresenter: its overflow popup, null while none was opened.
package menuview;

import menu.MenuPopup;

public class OverflowPresenter {
    public MenuPopup overflowPopup;
}
