// Stand-in for Crashlytics' disabled breadcrumb source: takes no handlers.
package sinks;

public final class DefaultEventSink implements EventSink {
    @Override
    public void register(Object handler) {
    }
}
