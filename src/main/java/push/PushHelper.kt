/*
 * Records each push token in a field other threads can read, then reports it from a GlobalScope
 * coroutine on the IO dispatcher, passing empty callbacks to the report call.
 */
package push

import android.util.Log
import api.RequestParams
import api.apiCallSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Keeps the push token the messaging service hands out and reports it to the backend. */
class PushHelper private constructor() {
    @Volatile
    var token: String? = null
        /**
         * Only onToken sets it; null until the first token arrives.
         */
        private set

    fun onToken(token: String) {
        this.token = token
        Log.d("PushHelper", "push token received")
        GlobalScope.launch(Dispatchers.IO) {
            val params = RequestParams.buildParams { (it as MutableMap<String, Any?>)["token"] = token }
            apiCallSuspend(RequestParams.createHttpApi().reportToken(params), {}, {})
        }
    }

    companion object {
        @JvmField
        val instance = PushHelper()
    }
}
