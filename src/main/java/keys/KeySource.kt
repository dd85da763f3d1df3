package keys

/** A key that a primitive is built from (TypeSystemBridge.constructPrimitive). */
interface KeySource
