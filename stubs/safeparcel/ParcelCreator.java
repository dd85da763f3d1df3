// Stand-in for a Parcelable.Creator shared by several Play-services parcels (the int picks
// which): 13 reads a BinderParcel, 14 an AppEventParcel, from the field ids ParcelWriter
// wrote; unknown fields are skipped.
package safeparcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AppEventParcel;
import app.parcel.BinderParcel;

public final class ParcelCreator implements Parcelable.Creator {
    private final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    private static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Unlike SafeParcelReader.validateObjectHeader, the object header's field id is not
        // checked here, so a wrong header raises no parse exception.
        int end = size(parcel, parcel.readInt());
        end += parcel.dataPosition();
        boolean enabled = false;
        IBinder[] binders = new IBinder[4];
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldEnd = size(parcel, header);
            fieldEnd += parcel.dataPosition();
            int id = header & 0xFFFF;
            if (id == 1) {
                enabled = parcel.readInt() != 0;
            } else if (id == 2 || id == 3) {
                binders[id] = parcel.readStrongBinder();
            }
            parcel.setDataPosition(fieldEnd);
        }
        return kind == 14 ? new AppEventParcel(enabled, binders[2], binders[3]) : new BinderParcel(enabled, binders[2]);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 14 ? new AppEventParcel[size] : new BinderParcel[size];
    }
}
