package api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The interceptor of ProviderFactory's Retrofit; it has nothing to add (the header
 * helper DecryptFile.addHttpRequestHead is native and absent), so requests pass unchanged.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
