// Stand-in for the protobuf-lite message builder of the Tink protos bundled in Google Mobile Ads:
// b is the message being built, h() copies it before a change once it has been handed out by f().
package com.google.android.gms.internal.ads;

public class ProtoBuilder {
    public ProtoMessage b;
    private boolean built;

    ProtoBuilder(ProtoMessage message) {
        b = message;
    }

    public final void h() {
        if (built) {
            b = b.copy();
            built = false;
        }
    }

    public final ProtoMessage f() {
        built = true;
        return b;
    }
}
