// Stand-in for the Facebook SDK's exception analyzer switch.
package checks;

public final class CheckStartLambda {
    public static boolean shieldEnabled;
}
