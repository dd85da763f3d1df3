// Stand-in for kotlin-reflect's KotlinClassHeader.Kind: what a compiled Kotlin class file holds.
package header;

public enum HeaderKind {
    UNKNOWN, CLASS, FILE_FACADE, SYNTHETIC_CLASS, MULTIFILE_CLASS, MULTIFILE_CLASS_PART
}
