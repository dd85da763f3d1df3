package vpn

/** Reads the value behind a service entry (TypeSystemBridge.valueOf). */
interface EntryValueReader {
    fun valueOf(entry: ServiceEntry): Any?
}
