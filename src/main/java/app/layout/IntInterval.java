/*
 * Immutable pair of int bounds with value equality. The constructor accepts only 0 <= start <= end
 * and throws IllegalArgumentException otherwise, so a zero-length pair such as (3, 3) is allowed.
 * equals compares both bounds.
 */
package app.layout;

public final class IntInterval {
    public final int start;
    public final int end;

    public IntInterval(int start, int end) {
        this.start = start;
        this.end = end;
        if (start >= 0) {
            if (end < start) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            return;
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntInterval)) {
            return false;
        }
        IntInterval intInterval = (IntInterval) other;
        return this.start == intInterval.start && this.end == intInterval.end;
    }

    @Override
    public final int hashCode() {
        // The hash is start * 31 + end. For (2, 5) that gives 2 * 31 + 5 = 67.
        return Integer.hashCode(this.end) + (Integer.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Interval(start=").append(this.start).append(", end=").append(this.end).append(')').toString();
    }
}
