/*
 * Immutable named boolean with value equality: instances are equal only when both name and value
 * match. The hash is the name's hash times 31, plus 1 when value is true.
 */
package app.gatekeeper;

import kotlin.jvm.internal.Intrinsics;

public final class GateKeeper {

    public final String name;

    public final boolean value;

    public GateKeeper(String name, boolean value) {
        // A null name is rejected here, so equals and hashCode never see a null name.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GateKeeper)) {
            return false;
        }
        GateKeeper other = (GateKeeper) obj;
        return Intrinsics.areEqual(this.name, other.name) && this.value == other.value;
    }

    @Override
    public final int hashCode() {
        return (this.name.hashCode() * 31) + (this.value ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "GateKeeper(name=" + this.name + ", value=" + this.value + ")";
    }
}
