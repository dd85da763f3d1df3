// Stand-in for WindowInsetsCompat's API 30 builder.
package insets;

public class InsetsBuilderApi30 extends InsetsBuilderApi29 {
    public InsetsBuilderApi30() {
    }

    public InsetsBuilderApi30(WindowInsetsData insetsData) {
        super(insetsData);
    }
}
