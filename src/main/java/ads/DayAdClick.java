/*
 * Counts ad clicks for one day label. Equality, hash and string form all use both day and times,
 * so incrementing times changes the hash and breaks equality with an earlier copy.
 */
package ads;

import kotlin.jvm.internal.Intrinsics;

public final class DayAdClick {
    public final String day;
    public int times;
    public DayAdClick(String day) {
        this.day = day;
        this.times = 0;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DayAdClick)) return false;
        return Intrinsics.areEqual(this.day, ((DayAdClick) other).day) && this.times == ((DayAdClick) other).times;
    }
    @Override
    public final int hashCode() {
        // Computed as day.hashCode() * 31 + times; for a day hash of 10 and times 2, that gives
        // 312.
        return Integer.hashCode(this.times) + (this.day.hashCode() * 31);
    }
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DayAdClick(day=");
        sb.append(this.day);
        sb.append(", times=");
        return sb.append(this.times).append(')').toString();
    }
}
