// Stand-in for the Facebook SDK's features the callbacks check.
package support;

public enum FeatureFlag {
    CrashReport,
    ErrorReport,
    AnrReport,
    CrashShield,
    ThreadCheck
}
