// Stand-in for the Facebook SDK's auto-log setting.
package core;

public final class SdkSettings {
    public static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }
}
