/*
 * Builds the Retrofit services for the SDK's endpoints. Both modules pass their service type to
 * service, which builds a Retrofit instance from the factory's base URL and Gson, the shared
 * OkHttp client and the given call adapter factory. Of the two modules, only
 * SessionTokenApiServiceModule provides that adapter factory, as a new
 * NetworkResponseAdapterFactory.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di

import com.renbelia.mobile.android.remote.ApiServiceFactory
import com.renbelia.mobile.android.yotisdkcore.api.DeleteSessionTokenApiService
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.SdkCoreApiService
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each call builds a new Retrofit instance and a new service. Retrofit's baseUrl throws when the
 * URL's path does not end in a slash.
 */
private fun <T> service(
    apiServiceFactory: ApiServiceFactory,
    okHttpClient: OkHttpClient,
    networkResponseAdapterFactory: CallAdapter.Factory,
    type: Class<T>
): T = Retrofit.Builder()
    .baseUrl(apiServiceFactory.serviceLocation.url)
    .client(okHttpClient)
    .addCallAdapterFactory(networkResponseAdapterFactory)
    .addConverterFactory(GsonConverterFactory.create(apiServiceFactory.makeGson()))
    .build()
    .create(type)

class SessionTokenApiServiceModule {
    fun providesApiService(
        apiServiceFactory: ApiServiceFactory,
        okHttpClient: OkHttpClient,
        networkResponseAdapterFactory: CallAdapter.Factory
    ): DeleteSessionTokenApiService =
        service(apiServiceFactory, okHttpClient, networkResponseAdapterFactory, DeleteSessionTokenApiService::class.java)

    fun providesNetworkResponseAdapterFactory(): CallAdapter.Factory = NetworkResponseAdapterFactory()
}

class SdkCoreApiServiceModule {
    /**
     * Keeps the JVM name plain, so the Java factory can call this internal method as
     * providesApiService.
     */
    @JvmName("providesApiService")
    internal fun providesApiService(
        apiServiceFactory: ApiServiceFactory,
        okHttpClient: OkHttpClient,
        networkResponseAdapterFactory: CallAdapter.Factory
    ): SdkCoreApiService =
        service(apiServiceFactory, okHttpClient, networkResponseAdapterFactory, SdkCoreApiService::class.java)
}
