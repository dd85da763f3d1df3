package checks

/** A step that starts a handler. */
interface StartLambda {
    fun start(handler: Any)
}
