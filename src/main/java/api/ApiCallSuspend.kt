/*
 * Runs a Retrofit Call synchronously on the caller's dispatcher, then reports the outcome on the
 * main dispatcher; any exception, even one thrown by a callback, yields a failed Result and
 * reaches onFailure.
 */
package api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.HttpException

suspend fun <T> apiCallSuspend(
    call: Call<T>,
    onSuccess: Function1<T?, Unit>,
    onFailure: Function1<Throwable, Unit>
): Result<Unit> {
    return runCatching {
        val resp = call.execute()
        val data = resp.body()
        withContext(Dispatchers.Main) {
            if (resp.isSuccessful) {
                onSuccess.invoke(data)
            } else {
                // Non-2xx responses are wrapped in HttpException so onFailure always receives a
                // Throwable.
                onFailure.invoke(HttpException(resp))
            }
        }
    }.onFailure {
        withContext(Dispatchers.Main) {
            onFailure.invoke(it)
        }
    }
}
