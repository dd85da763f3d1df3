// Stand-in for WindowInsetsCompat's API 29 builder.
package insets;

public class InsetsBuilderApi29 extends InsetsBuilderBase {
    public InsetsBuilderApi29() {
    }

    public InsetsBuilderApi29(WindowInsetsData insetsData) {
        super(insetsData);
    }
}
