// Stand-in for appcompat's MenuBuilder.Callback under the names the merged code implements.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    void onMenuChanged(MenuModel menuModel);

    void onItemSelected(MenuItem menuItem);
}
