// Stand-in for the Facebook SDK's settings: app id, executor and logging behaviours.
package core;

import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Sdk {
    public static String applicationId;
    public static Executor executor = Executors.newSingleThreadExecutor();
    public static final Set<LogCategory> loggingBehaviors = EnumSet.noneOf(LogCategory.class);

    public static Executor getExecutor() {
        return executor;
    }

    /**
     * Null when unset, where FacebookSdk throws unless initialized.
     */
    public static String getApplicationId() {
        return applicationId;
    }

    public static boolean isLoggingEnabled(LogCategory category) {
        return loggingBehaviors.contains(category);
    }
}
