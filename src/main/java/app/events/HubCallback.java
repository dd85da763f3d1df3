package app.events;

import components.DeferredComponent;

import inject.DependencySource;

import sinks.EventSink;

import stores.EventStore;

/**
 * Runs when the analytics component becomes available: events then go to it, and the waiting
 * breadcrumb handlers register with its breadcrumb source.
 */
public final class HubCallback implements DeferredComponent.Handler {
    private final EventHub hub;

    public HubCallback(EventHub hub) {
        this.hub = hub;
    }

    @Override
    public void handle(DependencySource provider) {
        Object component = provider.get();
        if (component instanceof EventStore) {
            hub.store = (EventStore) component;
        }
        if (component instanceof EventSink) {
            EventSink sink = (EventSink) component;
            synchronized (hub) {
                for (Object handler : hub.listeners) {
                    sink.register(handler);
                }
                hub.sink = sink;
            }
        }
    }
}
