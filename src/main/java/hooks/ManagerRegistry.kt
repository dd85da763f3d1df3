package hooks

import ads.ManagerRef

/** Holds the app's ManagerRef, set once at start. */
object ManagerRegistry {
    @JvmField
    var manager: ManagerRef? = null
}
