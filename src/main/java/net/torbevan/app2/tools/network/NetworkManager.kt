/*
 * Builds one shared Retrofit client, and every caller reaches the API through its services proxy.
 * The private constructor reads the base URL from string resources. It sets up an OkHttp client
 * with 30-second timeouts, basic logging and a cookie jar keyed by host, then creates the
 * APIService proxy. getInstance(context) must run once before the no-argument getInstance, which
 * throws otherwise. Responses declared as String come back as raw body text, and all other types
 * are parsed by Gson.
 */
package net.torbevan.app2.tools.network

import android.content.Context

import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

import net.torbevan.app2.R

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkManager private constructor(context: Context) {

    private val interceptor = HttpLoggingInterceptor()
    private val baseUrl: String
    private val testUrl: String
    private val retrofit: Retrofit
    val services: APIService

    /**
     * Returns the whole response body as text, and string() reads the entire body into memory.
     */
    class StringConverter : Converter<ResponseBody, String> {
        override fun convert(value: ResponseBody): String {
            return value.string()
        }

        companion object {
            val INSTANCE = StringConverter()
        }
    }

    class StringConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(
                type: Type,
                annotations: Array<Annotation>,
                retrofit: Retrofit
        ): Converter<ResponseBody, *>? {
            // Only an exact String return type is claimed here. Returning null lets Retrofit ask
            // the next registered factory, which here is Gson.
            if (type === String::class.java) {
                return StringConverter.INSTANCE
            }

            // Skip other types not handled by this factory
            return null
        }

        companion object {
            val INSTANCE = StringConverterFactory()

            fun create(): StringConverterFactory {
                return INSTANCE
            }
        }
    }

    /**
     * Looks up a static int field named resourceName on class c by reflection, and the object
     * passed to getInt is ignored for static fields. A missing field or any other failure is
     * rethrown as a RuntimeException naming the resource and the class.
     */
    fun getErrorId(resourceName: String, c: Class<*>): Int {
        return try {
            val idField = c.getDeclaredField(resourceName)
            idField.getInt(idField)
        } catch (e: Exception) {
            throw RuntimeException("No resource ID found for: $resourceName / $c", e)
        }
    }

    companion object {
        /**
         * Keeps cookies in memory per host name. Each saved response replaces that host's whole
         * list, and a host with no entry sends an empty list.
         */
        val cookieStore: MutableMap<String, List<Cookie>> = HashMap()
        val cookieJar: CookieJar = object : CookieJar {
            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                cookieStore[url.host()] = cookies
            }

            override fun loadForRequest(url: HttpUrl): List<Cookie> {
                return cookieStore[url.host()] ?: ArrayList()
            }
        }
        private var INSTANCE: NetworkManager? = null

        /**
         * Creates the instance only on the first call, and later calls ignore their context. The
         * context is used only to read resources during construction and is not stored.
         */
        @Synchronized
        fun getInstance(context: Context): NetworkManager {
            if (INSTANCE == null) {
                INSTANCE = NetworkManager(context)
            }
            return INSTANCE as NetworkManager
        }

        @Synchronized
        fun getInstance(): NetworkManager {
            if (INSTANCE == null) {
                throw IllegalStateException(NetworkManager::class.java.simpleName +
                        "is not initialized, call getInstance(...) first")
            }
            return INSTANCE as NetworkManager
        }
    }

    init {
        // BASIC level logs only request lines and response codes, without headers or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        val okHttpClient = OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .cookieJar(cookieJar)
                .addInterceptor(interceptor)
                .build()

        baseUrl = context.resources.getString(R.string.server)
        testUrl = context.resources.getString(R.string.testServer)

        retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build()

        services = retrofit.create(APIService::class.java)
    }
}
