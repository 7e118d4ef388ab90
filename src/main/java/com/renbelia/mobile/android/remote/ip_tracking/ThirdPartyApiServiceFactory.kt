/*
 * Builds Retrofit service implementations for outside IP lookup endpoints. makeService wires a
 * base URL, a Gson converter and a call adapter onto an OkHttpClient. When no client is passed in,
 * it builds one through createClient with the single interceptor from createLoggingInterceptor.
 * Each call without a client therefore gets a fresh client and a fresh Retrofit instance.
 */
package com.renbelia.mobile.android.remote.ip_tracking

import com.google.gson.Gson
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ThirdPartyApiServiceFactory {

    fun createLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        // At level NONE the interceptor is installed but records nothing.
        level = HttpLoggingInterceptor.Level.NONE
    }

    fun createClient(interceptors: Set<Interceptor>): OkHttpClient {
        return OkHttpClient.Builder()
            .apply {
                // Interceptors are added in the set's iteration order, which is the order they run
                // in.
                interceptors.forEach {
                    addInterceptor(it)
                }
                connectTimeout(
                    THIRD_PARTY_SERVICE_CONNECT_TIMEOUT,
                    TimeUnit.SECONDS
                )
                readTimeout(
                    THIRD_PARTY_SERVICE_READ_TIMEOUT,
                    TimeUnit.SECONDS
                )
                writeTimeout(
                    THIRD_PARTY_SERVICE_WRITE_TIMEOUT,
                    TimeUnit.SECONDS
                )
            }.build()
    }

    inline fun <reified T> makeService(
        baseUrl: String,
        gson: Gson,
        okHttpClient: OkHttpClient = createClient(
            setOf(createLoggingInterceptor())
        ),
        callAdapterFactory: CallAdapter.Factory = NetworkResponseAdapterFactory()
    ): T {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        return retrofit.create(T::class.java)
    }

}
