// Stand-in for the holder the merged path-trim code reads into a local it never uses.
package paths;

public final class PathTrimState {
}
