/*
 * Checks parcel round trips, copy constructors, and the equality, hashing and string forms of
 * several small value classes under Robolectric. The parcel tests write through the written helper
 * and read back with each class's CREATOR. The other tests build objects directly and assert on
 * their fields.
 */
package libpieces.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.AdOptions;
import app.gatekeeper.GateKeeper;
import app.metadata.Metadata;
import app.parcel.AppEventParcel;
import app.parcel.BinderParcel;
import app.parcel.CursorState;
import app.scope.DefaultPolicy;
import app.scope.GoogleScopes;
import app.service.ServiceHolder;
import client.AppEventListenerStub;

@RunWith(RobolectricTestRunner.class)
public class ParcelsTest {
    /**
     * Writes with no flags, then rewinds to position 0, because a CREATOR reads from the current
     * position; the parcel is never recycled.
     */
    private static Parcel written(android.os.Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void parcelsReadBackWhatTheyWrote() {
        AppEventListenerStub listener = new AppEventListenerStub() {
            @Override
            public void onAppEvent(String name, String data) {
            }
        };
        AppEventParcel event = AppEventParcel.CREATOR.createFromParcel(written(new AppEventParcel(true, listener, null)));
        assertTrue(event.enabled);
        // a binder of this process comes back as the listener itself
        assertSame(listener, event.listener);
        // The null passed as the third constructor argument comes back null.
        assertNull(event.binder);

        BinderParcel binder = BinderParcel.CREATOR.createFromParcel(written(new BinderParcel(false, listener)));
        assertFalse(binder.enabled);
        assertSame(listener, binder.binder);
    }

    @Test
    public void optionsBuildersAndCopies() {
        // After accumulate(1) the count is still 0 and enabled is set; the copy built from it
        // reports level 1.
        CursorState builder = new CursorState();
        builder.accumulate(1);
        assertEquals(0, builder.count);
        assertTrue(builder.enabled);
        CursorState copy = new CursorState(builder);
        assertEquals(1, copy.level);
        // a state made from AdOptionsSource cannot be copied: its payload is not a MediaOptions
        assertThrows(ClassCastException.class,
                () -> new CursorState(new CursorState(new com.google.android.gms.internal.ads.AdOptionsSource())));

        AdOptions options = new AdOptions();
        options.config = new media.MediaOptions();
        // The copy shares the original's config object rather than cloning it, and it reports mode
        // 1.
        AdOptions optionsCopy = new AdOptions(options);
        assertEquals(1, optionsCopy.mode);
        assertSame(options.config, optionsCopy.config);
    }

    @Test
    public void scopesGatekeeperHeaderAndWrapper() {
        // A new DefaultPolicy equals the singleton and hashes the same, so equality does not rest
        // on identity.
        assertEquals(DefaultPolicy.INSTANCE, new DefaultPolicy());
        assertEquals(DefaultPolicy.INSTANCE.hashCode(), new DefaultPolicy().hashCode());
        assertEquals(2, GoogleScopes.scopes.kind);

        // 3008 is 31 × 97 + 1, where 97 is "a".hashCode(), so the name's hash is combined with 1
        // for true; flipping the value breaks equality, and toString names both fields.
        assertEquals(3008, new GateKeeper("a", true).hashCode());
        assertNotEquals(new GateKeeper("a", true), new GateKeeper("a", false));
        assertEquals("GateKeeper(name=a, value=true)", new GateKeeper("a", true).toString());

        // For a multifile class part, the sixth argument is reported as the facade name, and
        // toString shows the kind and the dotted version.
        Metadata part = new Metadata(KotlinClassHeader.Kind.MULTIFILE_CLASS_PART, new JvmMetadataVersion(1, 9, 0),
                null, null, null, "app/FacadeKt", 0, null, null);
        assertEquals("app/FacadeKt", part.multifileFacadeName());
        assertEquals("MULTIFILE_CLASS_PART version=1.9.0", part.toString());
        // For the CLASS kind the name passed in is not reported, so the getter depends on the
        // kind.
        assertNull(new Metadata(KotlinClassHeader.Kind.CLASS, new JvmMetadataVersion(1), null, null, null, "x", 0, null, null).multifileFacadeName());

        // Repeated calls with the application return one instance, and that instance keeps the
        // application as its context.
        assertSame(ServiceHolder.getService(RuntimeEnvironment.getApplication()), ServiceHolder.getService(RuntimeEnvironment.getApplication()));
        assertSame(RuntimeEnvironment.getApplication(), ServiceHolder.getService(RuntimeEnvironment.getApplication()).context);
    }
}
