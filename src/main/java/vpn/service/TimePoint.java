/*
 * Parcelable holder of three clock readings. The constructor takes uptime, wallClock,
 * elapsedRealtime, but the parcel form uses elapsedRealtime, uptime, wallClock. writeToParcel and
 * the Parcel constructor must keep that same order, or values come back in the wrong fields.
 */
package vpn.service;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelCreator;

public final class TimePoint implements Parcelable
{
    public static final Parcelable.Creator<TimePoint> CREATOR = new ParcelCreator(4);

    public final long elapsedRealtime;
    public final long uptime;

    public final long wallClock;

    public TimePoint(long uptime, long wallClock, long elapsedRealtime) {
        this.uptime = uptime;
        this.wallClock = wallClock;
        this.elapsedRealtime = elapsedRealtime;
    }

    public TimePoint(Parcel in)
    {
        elapsedRealtime = in.readLong();
        uptime = in.readLong();
        wallClock = in.readLong();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeLong(elapsedRealtime);
        out.writeLong(uptime);
        out.writeLong(wallClock);
    }
}
