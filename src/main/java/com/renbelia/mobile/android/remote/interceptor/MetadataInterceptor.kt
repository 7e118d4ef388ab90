package com.renbelia.mobile.android.remote.interceptor

import javax.inject.Inject
import com.renbelia.mobile.android.remote.model.DeviceMetadata
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A [TypedInterceptor] responsible for adding the client and device information as HTTP header.
 * @param metadataFactory A [DeviceMetadata.Factory] responsible for building the metadata.
 */
class MetadataInterceptor @Inject constructor(private val metadataFactory: DeviceMetadata.Factory) : TypedInterceptor {

    override val type: InterceptorType
        get() = InterceptorType.HEADER

    /**
     * runBlocking holds the calling OkHttp thread until the metadata is built, then proceeds with
     * it attached as X-Yoti-Device-Meta.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(runBlocking {
            val originalRequest = chain.request()
            val requestBuilder = originalRequest.newBuilder()
            metadataFactory.create().let {
                requestBuilder.addHeader("X-Yoti-Device-Meta", it.toBase64())
            }.build()
        })

}
