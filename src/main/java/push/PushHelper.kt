package push

import android.util.Log

/** Keeps the push token the messaging service hands out. */
class PushHelper private constructor() {
    @Volatile
    var token: String? = null
        private set

    fun onToken(token: String) {
        this.token = token
        Log.d("PushHelper", "push token received")
    }

    companion object {
        @JvmField
        val instance = PushHelper()
    }
}
