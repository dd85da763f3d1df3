// Stand-in for the Facebook SDK's ExceptionAnalyzer switch.
package checks;

public final class ExceptionAnalyzer {
    public static boolean enabled;
}
