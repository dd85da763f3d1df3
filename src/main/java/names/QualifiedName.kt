package names

/** A class's name: its package and its name inside the package (nested names joined by dots). */
data class QualifiedName(val packageName: String, val className: String) {
    fun fullName(): String = if (packageName.isEmpty()) className else "$packageName.$className"

    override fun toString() = fullName()

    companion object {
        /** Splits a full name: the package is the leading lower-case segments. */
        @JvmStatic
        fun of(fullName: String): QualifiedName {
            val parts = fullName.split('.')
            val pkg = parts.takeWhile { it.first().isLowerCase() }
            return QualifiedName(pkg.joinToString("."), parts.drop(pkg.size).joinToString("."))
        }
    }
}
