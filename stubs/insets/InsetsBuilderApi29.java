// Stand-in for WindowInsetsCompat's API 29 builder (WindowInsetsCompat.BuilderImpl29, not public).
package insets;

import androidx.core.view.WindowInsetsCompat;

public class InsetsBuilderApi29 extends InsetsBuilderBase {
    public InsetsBuilderApi29() {
    }

    public InsetsBuilderApi29(WindowInsetsCompat insets) {
        super(insets);
    }
}
