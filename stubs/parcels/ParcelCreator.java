// Stand-in for the parcel creators of OpenVPN for Android's traffic history types, one class for
// both: kind 3 makes TimestampPair, kind 4 makes TimePoint.
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import vpn.service.TimePoint;
import vpn.service.TimestampPair;

public final class ParcelCreator implements Parcelable.Creator {
    private final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return kind == 3 ? new TimestampPair(in) : new TimePoint(in);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 3 ? new TimestampPair[size] : new TimePoint[size];
    }
}
