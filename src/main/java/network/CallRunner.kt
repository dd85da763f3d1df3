package network

import api.apiCallSuspend
import retrofit2.Call

/** The loaders' name for api.apiCallSuspend: runs the call, then the success or failure block on the main thread. */
object CallRunner {
    suspend fun <T> execute(call: Call<T>, onSuccess: (T?) -> Unit, onFailure: (Throwable) -> Unit) =
        apiCallSuspend(call, onSuccess, onFailure)
}
