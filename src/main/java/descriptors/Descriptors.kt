package descriptors

import classes.ClassDescriptor

object Descriptors {
    /** The class's full name. */
    @JvmStatic
    fun nameOf(descriptor: ClassDescriptor): String = descriptor.fullName
}
