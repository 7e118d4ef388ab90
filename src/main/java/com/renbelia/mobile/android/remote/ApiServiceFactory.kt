/*
 * Builds the shared parts of the SDK's HTTP stack: the Gson setup, request logging, and an
 * optional interceptor that points calls at another server. RemoteModule's providers call these
 * methods when they assemble the client.
 */
package com.renbelia.mobile.android.remote

import android.content.Context
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.renbelia.mobile.android.yotisdkcore.R
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/**
 * What every SDK service is built from: where the server is, the JSON rules and logging.
 */
class ApiServiceFactory @Inject constructor(val serviceLocation: ServiceLocation, private val context: Context) {

    /**
     * Maps camelCase properties to snake_case JSON names, so osVersion becomes os_version unless a
     * SerializedName overrides it.
     */
    fun makeGsonBuilder(): GsonBuilder = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .setDateFormat(DATE_FORMAT)

    fun makeGson(): Gson = makeGsonBuilder().create()

    /**
     * BASIC logs the request line and the response status, time and size, but no headers or
     * bodies.
     */
    fun makeLoggingInterceptor(): Interceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BASIC
    }

    /**
     * The setting renbelia_api_base_url, when set, is where the service location's requests go.
     */
    fun makeServiceUrlInterceptor(): Interceptor? {
        // A missing redirect comes from an empty or blank setting. In that case there is no
        // interceptor and requests go out unchanged.
        val setting = context.getString(R.string.renbelia_api_base_url).takeIf { it.isNotBlank() } ?: return null
        val target = setting.toHttpUrl()
        val serviceHost = serviceLocation.url.toHttpUrl().host
        return Interceptor { chain ->
            val request = chain.request()
            // Only calls to the service location's host are redirected; calls to any other host
            // pass through untouched.
            if (request.url.host != serviceHost) {
                chain.proceed(request)
            } else {
                // Keeps the path and query but takes the scheme, host and port from the setting.
                // For example, a call to the service host's session path goes to the configured
                // host and port with the same path.
                val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
                chain.proceed(request.newBuilder().url(url).build())
            }
        }
    }
}
