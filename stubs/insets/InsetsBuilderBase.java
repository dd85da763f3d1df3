// Stand-in for WindowInsetsCompat's base builder (below API 29): builds on androidx's Builder.
package insets;

import androidx.core.view.WindowInsetsCompat;

public class InsetsBuilderBase {
    public final WindowInsetsCompat.Builder builder;

    public InsetsBuilderBase() {
        builder = new WindowInsetsCompat.Builder();
    }

    public InsetsBuilderBase(WindowInsetsData insetsData) {
        builder = new WindowInsetsCompat.Builder(insetsData.insets);
    }

    public WindowInsetsData build() {
        return new WindowInsetsData(builder.build());
    }
}
