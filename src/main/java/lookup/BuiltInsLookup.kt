/*
 * Gives Java callers static access to a class descriptor's built-ins.
 */
package lookup

import classes.ClassDescriptor
import library.BuiltIns

object BuiltInsLookup {
    @JvmStatic
    fun builtInsOf(descriptor: ClassDescriptor): BuiltIns = descriptor.builtIns
}
