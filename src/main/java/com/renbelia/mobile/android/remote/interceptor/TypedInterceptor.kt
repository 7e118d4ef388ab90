/*
 * An OkHttp interceptor that also reports its kind as an InterceptorType.
 */
package com.renbelia.mobile.android.remote.interceptor

import okhttp3.Interceptor

interface TypedInterceptor: Interceptor {
    val type: InterceptorType
}
