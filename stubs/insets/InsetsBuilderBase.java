// Stand-in for WindowInsetsCompat's base builder below API 29 (WindowInsetsCompat.BuilderImpl, not
// public): builds on androidx's public Builder.
package insets;

import androidx.core.view.WindowInsetsCompat;

public class InsetsBuilderBase {
    public final WindowInsetsCompat.Builder builder;

    public InsetsBuilderBase() {
        builder = new WindowInsetsCompat.Builder();
    }

    public InsetsBuilderBase(WindowInsetsCompat insets) {
        builder = new WindowInsetsCompat.Builder(insets);
    }

    public WindowInsetsCompat build() {
        return builder.build();
    }
}
