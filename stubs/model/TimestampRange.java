// Stand-in for OpenVPN for Android's traffic difference between two traffic data points.
package model;

import vpn.service.TimePoint;

public final class TimestampRange {
    public final TimePoint start;
    public final TimePoint end;

    public TimestampRange(TimePoint start, TimePoint end) {
        this.start = start;
        this.end = end;
    }
}
