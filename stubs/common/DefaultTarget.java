// Stand-in for the target the merged library class gets for kinds without a container of their
// own; nothing reads it.
package common;

public final class DefaultTarget {
}
