// Stand-in for the Facebook SDK's logging behaviours.
package core;

public enum LogCategory {
    APP_EVENTS,
    REQUESTS
}
