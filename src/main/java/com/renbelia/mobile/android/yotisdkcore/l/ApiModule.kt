/*
 * Supplies the scheme-requirements dependencies. It builds the Retrofit service for the
 * requirements endpoint and exposes two concrete data classes under their interface types.
 */
package com.renbelia.mobile.android.yotisdkcore.l

import com.renbelia.mobile.android.remote.ApiServiceFactory
import com.renbelia.mobile.android.yotisdkcore.k.SchemeRequirementsApi
import com.renbelia.mobile.android.yotisdkcore.m.DocumentSchemeAssessments
import com.renbelia.mobile.android.yotisdkcore.validity_checks.data.DocumentSchemeValidityChecksDataRepository
import com.renbelia.mobile.android.yotisdkcore.validity_checks.data.DocumentSchemeValidityChecksDataSource
import com.renbelia.mobile.android.yotisdkcore.validity_checks.data.remote.DocumentSchemeValidityChecksRemoteDataSource
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiModule {

    /**
     * Builds a Retrofit instance from the factory's Gson and service URL, then creates the
     * SchemeRequirementsApi proxy from it.
     */
    fun provideSchemeRequirementsApi(
        apiServiceFactory: ApiServiceFactory,
        okHttpClient: OkHttpClient,
        networkAdapterResponseFactory: CallAdapter.Factory
    ): SchemeRequirementsApi =
        apiServiceFactory.makeGson().let { gson ->
            Retrofit.Builder()
                .baseUrl(apiServiceFactory.serviceLocation.url)
                .client(okHttpClient)
                .addCallAdapterFactory(networkAdapterResponseFactory)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        }.create(SchemeRequirementsApi::class.java)

    /**
     * Returns the given repository unchanged, exposing it under the DocumentSchemeAssessments
     * type.
     */
    fun provideDocumentSchemeAssessments(actual: DocumentSchemeValidityChecksDataRepository): DocumentSchemeAssessments = actual

    /**
     * Likewise binds the remote implementation to the data source interface without wrapping it.
     */
    fun provideValidityChecksRemoteSource(actual: DocumentSchemeValidityChecksRemoteDataSource): DocumentSchemeValidityChecksDataSource =
        actual
}
