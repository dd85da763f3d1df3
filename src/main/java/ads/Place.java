/*
 * Holds an index, a name and an array of adapter strings, with hand-written equals, hashCode and
 * toString written like those of a data class.
 */
package ads;

import kotlin.jvm.internal.Intrinsics;
import progressState.StringUtils;

import java.util.Arrays;

public final class Place {

    /**
     * The constructor stores the array reference as passed, so later changes by the caller show
     * through this field.
     */
    public final String[] adapters;
    public final int index;
    public final String name;

    public Place(int index, String name, String[] adapters) {
        this.index = index;
        this.name = name;
        this.adapters = adapters;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Place)) {
            return false;
        }
        Place place = (Place) obj;
        if (this.index != place.index) {
            return false;
        }
        if (!Intrinsics.areEqual(name, place.name)) {
            return false;
        }
        // adapters is an array, so equality goes through Intrinsics.areEqual; hashCode uses
        // Arrays.hashCode, which hashes array contents.
        if (!Intrinsics.areEqual(adapters, place.adapters)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are combined as (index*31 + name hash)*31 + array hash. For example, index 2
        // contributes 62 before the name hash is added.
        int hashCode = Integer.hashCode(index) * 31;
        return Arrays.hashCode(adapters) + (hashCode + name.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Place(index=");
        sb.append(index);
        sb.append(", name=");
        sb.append(name);
        sb.append(", adapters=");
        // Arrays.toString prints the elements, such as [a, b], rather than the array's identity.
        return StringUtils.appendAndBuild(sb, Arrays.toString(adapters), ')');
    }
}
