// Stand-in for the Facebook SDK's conversions-API bridge switch.
package cloudbridge;

public final class CloudBridge {
    public static boolean enabled;
}
