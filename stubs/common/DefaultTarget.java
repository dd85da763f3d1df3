// Stand-in for the target app.events.DataHolder gets for kinds without a container of their own;
// nothing reads it.
package common;

public final class DefaultTarget {
}
