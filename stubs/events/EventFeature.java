// Stand-in for the Facebook SDK's app-events feature (the owner its failures are shielded under).
package events;

public final class EventFeature {
}
