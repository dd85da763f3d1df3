package checks

/**
 * A step that starts a handler (checks.CheckStartLambda is the analytics switch of the same name).
 */
interface StartLambda {
    fun e_4(handler: Any)
}
