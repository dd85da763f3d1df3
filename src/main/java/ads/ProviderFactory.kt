/*
 * Acts as a set of numbered providers: each companion constant wraps a type code, and invoke()
 * switches on that code to build or return the matching value. Codes 0 to 2 create a
 * VpnController, a main-looper Handler and a Retrofit client; state codes return a new Compose
 * MutableState, 20 copies DefaultItems.items into a new list, 22 and 23 return notification
 * channel strings and 24 the system NotificationManager. Event codes log through reportEvent() and
 * return Unit, while code 25 or any unmatched code returns Any::class.java.
 */
package ads

import androidx.compose.runtime.MutableState
import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import api.RequestInterceptor
import androidx.compose.runtime.mutableStateOf
import com.secureline.vpnprivacy2023.R
import nav.NavigationHelper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import util.AppState
import java.util.concurrent.TimeUnit
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class ProviderFactory(val type: Int) : () -> Any? {

    companion object {
        @JvmField val CONTROLLER = ProviderFactory(0)
        @JvmField val MAIN_HANDLER = ProviderFactory(1)
        @JvmField val RETROFIT = ProviderFactory(2)
        @JvmField val NO_EVENT_3 = ProviderFactory(3)
        @JvmField val EVENT_4 = ProviderFactory(4)
        @JvmField val FALSE_STATE_5 = ProviderFactory(5)
        @JvmField val EVENT_6 = ProviderFactory(6)
        @JvmField val FALSE_STATE_7 = ProviderFactory(7)
        @JvmField val EVENT_8 = ProviderFactory(8)
        @JvmField val NO_EVENT_9 = ProviderFactory(9)
        @JvmField val NO_EVENT_10 = ProviderFactory(10)
        @JvmField val ZERO_STATE_11 = ProviderFactory(11)
        @JvmField val FALSE_STATE_12 = ProviderFactory(12)
        @JvmField val FALSE_STATE_13 = ProviderFactory(13)
        @JvmField val FALSE_STATE_14 = ProviderFactory(14)
        @JvmField val EVENT_15 = ProviderFactory(15)
        @JvmField val ZERO_STATE_16 = ProviderFactory(16)
        @JvmField val EVENT_17 = ProviderFactory(17)
        @JvmField val EVENT_18 = ProviderFactory(18)
        @JvmField val EVENT_19 = ProviderFactory(19)
        @JvmField val ITEM_LIST = ProviderFactory(20)
        @JvmField val EVENT_21 = ProviderFactory(21)
        @JvmField val CHANNEL_ID = ProviderFactory(22)
        @JvmField val CHANNEL_NAME = ProviderFactory(23)
        @JvmField val NOTIFICATION_MANAGER = ProviderFactory(24)
        @JvmField val OBJECT_CLASS = ProviderFactory(25)
    }

    /**
     * A getter rather than a stored value, so every access yields a new state object. Codes 5, 7,
     * 12, 13 and 14 start at false; 11 and every other code, including 16, start at the Int 0.
     */
    val defaultValue: MutableState<*> get() = when (type) {
        12 -> mutableStateOf(false)
        13 -> mutableStateOf(false)
        14 -> mutableStateOf(false)
        11 -> mutableStateOf(0)
        5 -> mutableStateOf(false)
        7 -> mutableStateOf(false)
        else -> mutableStateOf(0)
    }

    /**
     * 创建指定类型的通知渠道名称
     */
    fun channelName(): String {
        // Only code 22 returns the fixed channel id string; any other code, including 23, reads
        // the notificationChannel string resource through NavigationHelper's context.
        return when (type) {
            22 -> "VpnServiceChannel"
            else -> NavigationHelper.getContext().getString(R.string.notificationChannel)
        }
    }

    /**
     * 执行对应的埋点事件
     */
    fun reportEvent() {
        // Codes 3, 9 and 10 log nothing; 21 has no branch of its own, so it logs the else event,
        // as would any other code routed here. Every logged event passes null parameters and 2 as
        // the third argument.
        when (type) {
            3 -> {}
            4 -> AppState.logEvent("vtz3l8", null, 2)
            6 -> AppState.logEvent("26o399", null, 2)
            8 -> AppState.logEvent("9cpgzx", null, 2)
            15 -> AppState.logEvent("j4z6kp", null, 2)
            9, 10 -> {}
            17 -> AppState.logEvent("p64o9o", null, 2)
            18 -> AppState.logEvent("nslufr", null, 2)
            19 -> AppState.logEvent("cvu9hf", null, 2)
            else -> AppState.logEvent("20oc49", null, 2)
        }
    }


    /**
     * 创建并返回 Provider 的值
     */
    override fun invoke(): Any? {
         when (type) {
            // These codes run only for the logging side effect, and the caller receives Unit.
            10, 9, 3, 4, 6, 8, 15, 18, 19, 17, 21 -> {
                reportEvent()
                return Unit
            }

            0 -> {
                return VpnController()
            }
            5, 7, 11, 12, 13, 14, 16 -> {
                return defaultValue
            }
            23, 22 -> {
                return channelName()
            }

            20 -> {
                val list = ArrayList<Any?>()
                list.addAll(DefaultItems.items)
                return list
            }

            1 -> {
                return Handler(Looper.getMainLooper())
            }

            2 -> {
                val moshiBuilder = Moshi.Builder()
                moshiBuilder.add(KotlinJsonAdapterFactory())
                val moshi = moshiBuilder.build()
                // Both timeouts are 60 seconds. The BODY-level logging interceptor is added before
                // RequestInterceptor, so OkHttp logs each request as it was before
                // RequestInterceptor ran on it.
                return Retrofit.Builder().baseUrl("https://api.example").client(
                    OkHttpClient.Builder().apply {
                        connectTimeout(60L, TimeUnit.SECONDS)
                        readTimeout(60L, TimeUnit.SECONDS)
                        interceptors().add(HttpLoggingInterceptor().also { it.level = HttpLoggingInterceptor.Level.BODY })
                        interceptors().add(RequestInterceptor())
                    }.build()
                ).addConverterFactory(MoshiConverterFactory.create(moshi)).build()
            }
            24 -> {
                var manager: NotificationManager? = null
                // Any exception while getting the service, such as a failed cast, is swallowed and
                // the provider returns null.
                try {
                    manager = NavigationHelper.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                } catch (e: Exception) {
                }
                return manager
            }
        }

        // Reached by code 25 and by any code outside the branches above.
        return Any::class.java
    }
}
