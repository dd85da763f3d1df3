package keys

/** A key that a primitive is built from (TypeSystemBridge.M). */
interface KeySource
