/*
 * Adds the authentication token as a header to each request passing through, then continues the
 * chain.
 */
package com.renbelia.mobile.android.remote.interceptor

import com.renbelia.mobile.android.remote.model.TokenAuthenticationData
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A [TypedInterceptor] responsible for adding the authentication token as HTTP header.
 * @param authenticationData Any [TokenAuthenticationData].
 */
class TokenAuthInterceptor(private val authenticationData: TokenAuthenticationData) :
    TypedInterceptor {

    override val type: InterceptorType
        get() = InterceptorType.HEADER

    /**
     * authenticationData.token is read on every request rather than stored here, and addHeader
     * appends, so an existing header with this name is not replaced.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain
                .request()
                .newBuilder()
                .addHeader(
                    "X-Yoti-Auth-Token",
                    authenticationData.token
                )
                .build()
        )
}
