// Stand-in for the Facebook SDK's feature manager: a feature is on once it was enabled here.
package support;

import java.util.EnumSet;
import java.util.Set;

public final class FeatureRegistry {
    public static final Set<FeatureFlag> enabled = EnumSet.noneOf(FeatureFlag.class);

    public static boolean isEnabled(FeatureFlag flag) {
        return enabled.contains(flag);
    }
}
