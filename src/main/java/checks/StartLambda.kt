package checks

/**
 * A step that starts a handler.
 */
interface StartLambda {
    fun e_4(handler: Any)
}
