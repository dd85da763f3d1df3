// Stand-in for Firebase sessions' subscriber names (what a subscriber registers under).
package session.state;

public enum SessionContext {
    CRASHLYTICS,
    PERFORMANCE
}
