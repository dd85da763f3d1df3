// Stand-in for the protobuf-lite message builder of the Tink protos bundled in Google Mobile Ads:
// instance is the message being built, copyOnWrite() copies it before a change once it has been
// handed out by build().
package com.google.crypto.tink.proto;

public class ProtoBuilder {
    public ProtoMessage instance;
    private boolean built;

    ProtoBuilder(ProtoMessage message) {
        instance = message;
    }

    public final void copyOnWrite() {
        if (built) {
            instance = instance.copy();
            built = false;
        }
    }

    public final ProtoMessage build() {
        built = true;
        return instance;
    }
}
