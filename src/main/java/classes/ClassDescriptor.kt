package classes

import library.BuiltIns

/** A built-in class, by its full name, and the built-ins it belongs to. */
class ClassDescriptor(val fullName: String, val builtIns: BuiltIns) {
    override fun toString() = fullName
}
