package vpn

/** An entry whose value is read from its [source] when asked for. */
class ServiceEntry(@JvmField val source: Source) {
    fun interface Source {
        fun value(): Any?
    }
}
