package api

/**
 * The two backend addresses, each from one setting read at every use: the JVM system properties
 * "app.apiBaseUrl" and "app.locationUrl". Unset, they keep the shipped values; tests and the start
 * example point them at the local backend stand-in (stubs/backend).
 */
object ApiSettings {
    const val BASE_URL_KEY = "app.apiBaseUrl"
    const val LOCATION_URL_KEY = "app.locationUrl"

    /** The shipped base of the backend API. */
    const val BASE_URL = "https://api.example/"

    /** The IP-location GET; unset, it asks this machine. */
    const val LOCATION_URL = "http://127.0.0.1:8080/location"

    @JvmStatic
    fun baseUrl(): String = System.getProperty(BASE_URL_KEY) ?: BASE_URL

    @JvmStatic
    fun locationUrl(): String = System.getProperty(LOCATION_URL_KEY) ?: LOCATION_URL
}
