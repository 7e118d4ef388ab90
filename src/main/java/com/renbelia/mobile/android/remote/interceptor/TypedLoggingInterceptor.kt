package com.renbelia.mobile.android.remote.interceptor

import javax.inject.Inject
import com.renbelia.mobile.android.remote.ApiServiceFactory
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A [TypedInterceptor] that wraps a logging [Interceptor]
 * @param wrappedLoggingInterceptor The logging [Interceptor] to be wrapped
 */
class TypedLoggingInterceptor(private val wrappedLoggingInterceptor: Interceptor) : TypedInterceptor {
    @Inject
    constructor(apiServiceFactory: ApiServiceFactory) : this(apiServiceFactory.makeLoggingInterceptor())

    override val type: InterceptorType
        get() = InterceptorType.CONST

    /**
     * Delegates unchanged, so everything logged comes wholly from the wrapped interceptor built by
     * ApiServiceFactory.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return wrappedLoggingInterceptor.intercept(chain)
    }
}
