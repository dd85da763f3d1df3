package store

import kotlin.coroutines.Continuation

/**
 * The update step of a migration run: each of [tasks] (a [Migration]) that wants the data migrates
 * it in turn, and its clean-up is added to [cleanUps] for the caller to run afterwards.
 */
class CollectTasksStep(
    private val tasks: List<Any?>,
    private val cleanUps: MutableList<suspend () -> Unit>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(data: Any?): Any? = tasks.fold(data) { current, task ->
        val migration = task as Migration
        if (migration.shouldMigrate(current)) {
            cleanUps.add { migration.cleanUp() }
            migration.migrate(current)
        } else current
    }
}
