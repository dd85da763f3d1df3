// Stand-in for Play services' AbstractSafeParcelable: a Parcelable whose fields are written by id.
package safeparcel;

import android.os.Parcelable;

public abstract class AbstractParcel implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
