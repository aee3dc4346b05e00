/*
 * Builds Retrofit service instances for the API interfaces, choosing the base URL, the JSON
 * converter and the HTTP client in each builder. Most builders reuse one shared, disk-cached
 * OkHttpClient, while makeRetrofitServiceForMultipleReq creates a fresh uncached client on every
 * call. Base URLs come from the HQDBRef shared preference or from fetchHQBaseUrl. Only the
 * file-upload builder leaves out the coroutine call adapter that Deferred-returning interfaces
 * need.
 */
package com.alnoria.android.services

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import com.alnoria.android.helpers.fetchHQBaseUrl
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.VaultApplication
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object ServiceFactory {

    /**
     * Read once, when the object is first used, so later changes to the preference do not update
     * this default. makeRetrofitService and makeRetrofitServiceForFileUpload re-read the
     * preference on every call.
     */
    val BASE_URL = SharedPreferenceHelper("HQDBRef").getString("buildTypeRef")

    val logger: HttpLoggingInterceptor = run {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        // Keep auth tokens out of the log output
        interceptor.redactHeader("Authorization")
        interceptor
    }

    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes of disk cache.
     */
    private val cacheSize = 5 * 1024 * 1024.toLong()

    /**
     * The cache lives under the app's cache directory, so VaultApplication.appContext must be
     * available before ServiceFactory is first touched.
     */
    private val myCache = Cache(VaultApplication.appContext.cacheDir, cacheSize)

    /**
     * One client shared by every builder except makeRetrofitServiceForMultipleReq, so those
     * services share one connection pool and the disk cache.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
                .addInterceptor(logger)
            .cache(myCache)
            .retryOnConnectionFailure(true)
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()

    /**
     * Uses baseUsr exactly as given, with Moshi and Kotlin reflection adapters, on a new client
     * that has no disk cache.
     */
    fun <T> makeRetrofitServiceForMultipleReq(jClass: Class<T>, baseUsr: String = BASE_URL): T {
        return Retrofit.Builder()
                .baseUrl(baseUsr)
                .client(makeOkHttpClient())
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
                .create(jClass)
    }

    fun <T> makeRetrofitService(jClass: Class<T>, baseUsr: String = BASE_URL): T {
        val savedUrl = SharedPreferenceHelper("HQDBRef").getString("buildTypeRef")
        // If baseUsr is empty or differs from the saved value, the saved value is used. If they
        // match, both are the same string. Either way the URL equals the saved preference; for
        // example, passing X while Y is saved gives Y.
        val url = if (baseUsr.isNullOrEmpty() || savedUrl!= baseUsr) savedUrl else baseUsr
        return Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
                .create(jClass)
    }

    private fun makeOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
                .addInterceptor(makeLoggingInterceptor())
            .retryOnConnectionFailure(true)
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
                .build()
    }

    private fun makeLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        // Keep auth tokens out of the log output
        interceptor.redactHeader("Authorization")
        return interceptor
    }

    /**
     * With no call adapter factory, interfaces built here can only declare return types Retrofit
     * handles by default, such as Call, and not Deferred.
     */
    fun <T> makeRetrofitServiceForFileUpload(jClass: Class<T>, baseUsr: String = BASE_URL): T {
        val savedUrl = SharedPreferenceHelper("HQDBRef").getString("buildTypeRef")
        val url = if (baseUsr.isNullOrEmpty() || savedUrl!= baseUsr) savedUrl else baseUsr
        return Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(jClass)
    }

    /**
     * fetchHQBaseUrl supplies the base URL on each call that omits it. The Moshi converter runs in
     * lenient mode, so it accepts JSON that strict parsing would reject.
     */
    fun <T> makeRetrofitServiceHQ(jClass: Class<T>, baseUsr: String = fetchHQBaseUrl()): T {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        return Retrofit.Builder()
                .baseUrl(baseUsr)
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
                .create(jClass)
    }
}
