/*
 * Parcelable that carries an enabled flag, an optional app-event listener and a raw binder,
 * written as one framed object with fields 1 to 3. The constructor turns the listener binder into
 * an interface: an in-process object from queryLocalInterface is used directly, and anything else
 * is wrapped in a proxy over the binder. Writing converts the listener back to its binder, so a
 * null listener is written as null.
 */
package app.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import common.ParcelWriter;

import client.AppEventListener;
import client.AppEventListenerProxy;
import client.AppEventListenerStub;

import safeparcel.AbstractParcel;
import safeparcel.ParcelCreator;

public final class AppEventParcel extends AbstractParcel {
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new ParcelCreator(14);

    public final boolean enabled;

    public final AppEventListener listener;

    public final IBinder binder;

    public AppEventParcel(boolean enabled, IBinder listener, IBinder binder) {
        this.enabled = enabled;
        AppEventListener eventListener;
        // A null listener binder leaves listener null instead of creating a proxy.
        if (listener == null) {
            eventListener = null;
        } else {
            int stubMarker = AppEventListenerStub.marker;
            IInterface queryLocalInterface = listener.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            eventListener = queryLocalInterface instanceof AppEventListener ? (AppEventListener) queryLocalInterface : new AppEventListenerProxy(listener);
        }
        this.listener = eventListener;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeBoolean(parcel, 1, this.enabled);
        AppEventListener eventListener = this.listener;
        ParcelWriter.writeBinder(parcel, 2, eventListener == null ? null : eventListener.asBinder());
        ParcelWriter.writeBinder(parcel, 3, this.binder);
        ParcelWriter.finishObject(parcel, header);
    }
}
