/*
 * Signs each outgoing request: the request is mapped, a token is generated from it, and the
 * request goes on with a bearer Authorization header.
 */
package com.renbelia.mobile.android.remote.interceptor

import com.renbelia.mobile.android.remote.authentication.NetworkRequestMapper
import com.renbelia.mobile.android.remote.authentication.TokenProvider
import com.renbelia.mobile.android.remote.exception.SigningInterceptorException
import okhttp3.Interceptor
import okhttp3.Response

/**
 *  Authentication interceptor for IBV. Generates a token from the mapped request
 *  and adds it to request headers
 */
internal class IbvAuthenticationInterceptor(
    private val tokenProvider: TokenProvider,
    private val networkRequestMapper: NetworkRequestMapper
) : TypedInterceptor {

    override val type: InterceptorType
        get() = InterceptorType.SIGNING

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = try {
            tokenProvider.generateToken(networkRequestMapper.map(request))
        } catch (error: Throwable) {
            // Any failure in mapping or token generation is rethrown wrapped in an IOException
            // subclass, so it fails the call the way OkHttp reports I/O errors.
            throw SigningInterceptorException(error)
        }
        // addHeader appends, so an Authorization header already on the request is kept next to the
        // new one.
        return chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("Authorization", "Bearer $token")
                .build()
        )
    }
}
