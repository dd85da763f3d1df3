package handlers

/**
 * Work handed to a start step ([checks.StartLambda.e_4]), run by [handle].
 */
fun interface Handler {
    fun handle()
}
