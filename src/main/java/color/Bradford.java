/*
 * Adaptation matrix whose string form is the fixed label Bradford.
 */
package color;

public final class Bradford extends AdaptationMatrix {

    public Bradford(float[] matrix) {
        super(matrix);
    }

    @Override
    public final String toString() {
        return "Bradford";
    }

}
