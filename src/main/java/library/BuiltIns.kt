package library

import classes.ClassDescriptor
import classmap.AppContainer

/** The built-in classes: every class the Java-to-Kotlin tables of [AppContainer] name. */
class BuiltIns {
    private val classes = (AppContainer.javaToKotlin.values + AppContainer.readOnlyToMutable.values)
        .associateWith { ClassDescriptor(it, this) }

    fun classFor(fullName: String): ClassDescriptor =
        classes[fullName] ?: throw IllegalArgumentException("Built-in class $fullName is not found")
}
