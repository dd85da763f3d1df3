/*
 * Parcelable pair of optional start and end time points that can be turned into a TimestampRange.
 */
package vpn.service;

import android.os.Parcel;
import android.os.Parcelable;

import model.TimestampRange;

import parcels.ParcelCreator;

public final class TimestampPair implements Parcelable
{
    public static final Parcelable.Creator<TimestampPair> CREATOR = new ParcelCreator(3);
    public TimePoint start, end;

    public TimestampPair(Parcel in)
    {
        start = in.readParcelable(TimestampPair.class.getClassLoader());
        // Fields are read in the order writeToParcel writes them, and a null written there reads
        // back as null.
        end = in.readParcelable(TimestampPair.class.getClassLoader());
    }

    public TimestampPair() {}

    public final TimestampRange toRange() {
        TimePoint start = this.start;
        TimePoint end = this.end;
        // A missing start becomes a point with uptime and wallClock 0 and elapsedRealtime set to
        // the current wall-clock millis. A missing end copies start, so the range always has both
        // ends.
        if (start == null)
            start = new TimePoint(0L, 0L, System.currentTimeMillis());
        if (end == null)
            end = start;

        return new TimestampRange(start, end);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeParcelable(start, 0);
        out.writeParcelable(end, 0);
    }
}
