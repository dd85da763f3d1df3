package handlers

/**
 * Work handed to a start step ([checks.StartLambda.start]), run by [handle].
 */
fun interface Handler {
    fun handle()
}
