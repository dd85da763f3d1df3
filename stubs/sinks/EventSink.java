// Stand-in for Crashlytics' breadcrumb source: breadcrumb handlers register with it.
package sinks;

public interface EventSink {
    void register(Object handler);
}
