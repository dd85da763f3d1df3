package library

import classes.ClassDescriptor
import classmap.JavaToKotlinClassMap

/** The built-in classes: every class the Java-to-Kotlin tables of [JavaToKotlinClassMap] name. */
class BuiltIns {
    private val classes = (JavaToKotlinClassMap.javaToKotlin.values + JavaToKotlinClassMap.readOnlyToMutable.values)
        .associateWith { ClassDescriptor(it, this) }

    fun classFor(fullName: String): ClassDescriptor =
        classes[fullName] ?: throw IllegalArgumentException("Built-in class $fullName is not found")
}
