/*
 * Parcelable that holds an enabled flag and a binder and writes them as one framed object, the
 * flag as field 1 and the binder as field 2; reading goes through a ParcelCreator built with
 * argument 13.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import common.ParcelWriter;

import safeparcel.AbstractParcel;
import safeparcel.ParcelCreator;

public final class BinderParcel extends AbstractParcel {
    public static final Parcelable.Creator<BinderParcel> CREATOR = new ParcelCreator(13);

    public final boolean enabled;

    public final IBinder binder;

    public BinderParcel(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeBoolean(parcel, 1, this.enabled);
        ParcelWriter.writeBinder(parcel, 2, this.binder);
        ParcelWriter.finishObject(parcel, header);
    }
}
