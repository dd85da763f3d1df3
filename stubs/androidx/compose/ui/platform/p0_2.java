// Stand-in for the obfuscated holder the merged path-trim code reads into a local it never uses.
package androidx.compose.ui.platform;

public final class p0_2 {
}
