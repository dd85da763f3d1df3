/*
 * Maps fully qualified Java class names to the Kotlin names they are seen under, and each
 * read-only Kotlin collection name to its mutable one, as plain string tables. mapClass looks up
 * the first table by a QualifiedName's full name and wraps any hit with QualifiedName.of.
 */
package classmap

import names.QualifiedName

/** How Java classes are seen from Kotlin, and the mutable form of each read-only collection. */
object JavaToKotlinClassMap {
    /**
     * Shared prefix, so C + "List" gives "kotlin.collections.List".
     */
    private const val C = "kotlin.collections."

    /**
     * Nested classes keep their outer name, e.g. "java.util.Map.Entry" maps to
     * "kotlin.collections.Map.Entry"; a name absent here, such as "java.util.ArrayList", makes
     * mapClass return null.
     */
    @JvmField
    val javaToKotlin: Map<String, String> = mapOf(
        "java.lang.Object" to "kotlin.Any", "java.lang.String" to "kotlin.String",
        "java.lang.CharSequence" to "kotlin.CharSequence", "java.lang.Throwable" to "kotlin.Throwable",
        "java.lang.Cloneable" to "kotlin.Cloneable", "java.lang.Number" to "kotlin.Number",
        "java.lang.Comparable" to "kotlin.Comparable", "java.lang.Enum" to "kotlin.Enum",
        "java.lang.annotation.Annotation" to "kotlin.Annotation",
        "java.lang.Boolean" to "kotlin.Boolean", "java.lang.Character" to "kotlin.Char",
        "java.lang.Byte" to "kotlin.Byte", "java.lang.Short" to "kotlin.Short", "java.lang.Integer" to "kotlin.Int",
        "java.lang.Long" to "kotlin.Long", "java.lang.Float" to "kotlin.Float", "java.lang.Double" to "kotlin.Double",
        "java.lang.Iterable" to C + "Iterable", "java.util.Iterator" to C + "Iterator",
        "java.util.Collection" to C + "Collection", "java.util.List" to C + "List", "java.util.Set" to C + "Set",
        "java.util.ListIterator" to C + "ListIterator", "java.util.Map" to C + "Map", "java.util.Map.Entry" to C + "Map.Entry",
    )

    /**
     * Keys are values of javaToKotlin, so a mapped Java collection can be looked up here next,
     * e.g. List to MutableList.
     */
    @JvmField
    val readOnlyToMutable: Map<String, String> = mapOf(
        C + "Iterable" to C + "MutableIterable", C + "Iterator" to C + "MutableIterator",
        C + "Collection" to C + "MutableCollection", C + "List" to C + "MutableList", C + "Set" to C + "MutableSet",
        C + "ListIterator" to C + "MutableListIterator", C + "Map" to C + "MutableMap",
        C + "Map.Entry" to C + "MutableMap.MutableEntry",
    )

    /** The Kotlin name of the Java class [javaName], or null when Kotlin sees it under its own name. */
    @JvmStatic
    fun mapClass(javaName: QualifiedName): QualifiedName? = javaToKotlin[javaName.fullName()]?.let { QualifiedName.of(it) }
}
