package ee

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The compiled app's name (R8) for the main dispatcher. */
object o_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Main
}
