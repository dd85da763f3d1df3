/*
 * Starts with a placeholder sink and store and an empty listener list, then registers a
 * HubCallback on the source, which must be a DeferredComponent. Sink and store are volatile, so
 * replacements written from another thread are seen by readers.
 */
package app.events;

import java.util.ArrayList;

import components.DeferredComponent;

import inject.DependencySource;

import sinks.DefaultEventSink;
import sinks.EventSink;

import stores.EventStore;
import stores.UnavailableEventStore;

public final class EventHub {
    public volatile EventSink sink;
    public final ArrayList listeners;
    public volatile EventStore store;

    public EventHub(DependencySource source) {
        this.sink = new DefaultEventSink();
        this.store = new UnavailableEventStore(0);
        this.listeners = new ArrayList();
        ((DeferredComponent) source).whenAvailable(new HubCallback(this));
    }
}
