// Stand-in for Lottie's TrimPathContent under the field names the merged code reads: start and
// end in percent, offset in degrees.
package shapes;

public class TrimPathContent {
    public boolean hidden;
    public final Value start;
    public final Value end;
    public final Value offset;

    public TrimPathContent(float start, float end, float offset) {
        this.start = new Value(start);
        this.end = new Value(end);
        this.offset = new Value(offset);
    }

    public static final class Value {
        private final float value;

        public Value(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }
    }
}
