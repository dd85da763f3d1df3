// Stand-in for the name the merged library code gives androidx's WindowInsetsCompat.
package insets;

import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsData {
    public final WindowInsetsCompat insets;

    public WindowInsetsData(WindowInsetsCompat insets) {
        this.insets = insets;
    }
}
