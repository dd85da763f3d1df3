package safety

// The type-system bridge's name for the crash shield.

typealias CrashGuard = shield.ExceptionShield
