// Stand-in for a Facebook SDK app-events manager (its tasks run as events.EventTask).
package deferred;

public final class DeferredScheduler {
}
