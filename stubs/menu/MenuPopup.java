// Stand-in for appcompat's MenuPopupHelper: whether the popup is on screen.
package menu;

public class MenuPopup {
    public boolean showing;

    public boolean isShowing() {
        return showing;
    }
}
