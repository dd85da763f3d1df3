package store

/**
 * Changes stored data in one step: [update] hands the current data to the transform and keeps what
 * it returns.
 */
interface Updater {
    suspend fun update(transform: suspend (Any?) -> Any?): Any?
}

/** A change of stored data from an older form; [cleanUp] runs once every migration is done. */
interface Migration {
    fun shouldMigrate(data: Any?): Boolean
    fun migrate(data: Any?): Any?
    fun cleanUp()
}
