package color;

/**
 * A chromatic adaptation: its 3x3 transform, column-major.
 */
public class AdaptationMatrix {
    public final float[] matrix;

    public AdaptationMatrix(float[] matrix) {
        this.matrix = matrix;
    }
}
