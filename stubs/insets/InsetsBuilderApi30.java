// Stand-in for WindowInsetsCompat's API 30 builder (WindowInsetsCompat.BuilderImpl30, not public).
package insets;

import androidx.core.view.WindowInsetsCompat;

public class InsetsBuilderApi30 extends InsetsBuilderApi29 {
    public InsetsBuilderApi30() {
    }

    public InsetsBuilderApi30(WindowInsetsCompat insets) {
        super(insets);
    }
}
