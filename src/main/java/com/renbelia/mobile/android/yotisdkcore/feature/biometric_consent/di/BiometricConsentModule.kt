/*
 * Supplies the biometric consent feature's dependencies: a Retrofit API service, a private
 * SharedPreferences store marked with the BiometricConsentPreferences qualifier, and a binding
 * from the repository interface to its concrete class.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.di

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.renbelia.mobile.android.remote.ApiServiceFactory
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data.BiometricConsentApiService
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data.BiometricConsentRepository
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain.IBiometricConsentRepository
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object BiometricConsentModule {

    fun providesApiService(
        apiServiceFactory: ApiServiceFactory,
        okHttpClient: OkHttpClient,
        networkResponseAdapterFactory: CallAdapter.Factory,
        gson: Gson
    ): BiometricConsentApiService {
        // Builds a fresh Retrofit instance against the factory's service location URL, using the
        // shared client, call adapter factory and Gson instance so responses are converted and
        // wrapped like the other services.
        return Retrofit.Builder()
            .baseUrl(apiServiceFactory.serviceLocation.url)
            .client(okHttpClient)
            .addCallAdapterFactory(networkResponseAdapterFactory)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(BiometricConsentApiService::class.java)
    }

    @Singleton
    @BiometricConsentPreferences
    fun providesBiometricConsentPreferences(applicationContext: Context): SharedPreferences {
        // A fixed file name in private mode means every caller reads and writes the same consent
        // store.
        return applicationContext.getSharedPreferences("yotidocs_consent_shared_prefs", Context.MODE_PRIVATE)
    }

    /**
     * Returns the concrete repository unchanged so callers can depend only on the interface.
     */
    fun providesBiometricConsentRepository(
        repository: BiometricConsentRepository
    ): IBiometricConsentRepository = repository
}
