/*
 * Produces the BiometricConsentApiService binding by collecting four dependencies, an
 * ApiServiceFactory, an OkHttpClient, a retrofit CallAdapter.Factory and a Gson instance, and
 * handing construction to the BiometricConsentModule singleton. get() resolves all four providers
 * on every call, so no service is cached here, and a null result from the module is rejected
 * before it is returned.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;
import com.renbelia.mobile.android.remote.ApiServiceFactory;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data.BiometricConsentApiService;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;

public final class BiometricConsentModule_ProvidesApiServiceFactory implements Factory {
    private final Provider apiServiceFactoryProvider;
    private final Provider gsonProvider;
    private final Provider networkResponseAdapterFactoryProvider;
    private final Provider okHttpClientProvider;

    /**
     * Argument order (API service factory, HTTP client, adapter factory, Gson) is not the field
     * declaration order; create must receive the providers in exactly this order or the casts in
     * get() fail.
     */
    public BiometricConsentModule_ProvidesApiServiceFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.apiServiceFactoryProvider = provider;
        this.okHttpClientProvider = provider2;
        this.networkResponseAdapterFactoryProvider = provider3;
        this.gsonProvider = provider4;
    }

    public static BiometricConsentModule_ProvidesApiServiceFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new BiometricConsentModule_ProvidesApiServiceFactory(provider, provider2, provider3, provider4);
    }

    @Override
    public BiometricConsentApiService get() {
        // The network response adapter provider is cast to CallAdapter.Factory, the type retrofit
        // uses to adapt call results.
        return providesApiService((ApiServiceFactory) this.apiServiceFactoryProvider.get(), (OkHttpClient) this.okHttpClientProvider.get(), (CallAdapter.Factory) this.networkResponseAdapterFactoryProvider.get(), (Gson) this.gsonProvider.get());
    }

    /**
     * Delegates to the shared BiometricConsentModule instance. Its result is passed through
     * Preconditions.checkNotNullFromProvides.
     */
    public static BiometricConsentApiService providesApiService(ApiServiceFactory apiServiceFactory, OkHttpClient okHttpClient, CallAdapter.Factory factory, Gson gson) {
        return Preconditions.checkNotNullFromProvides(BiometricConsentModule.INSTANCE.providesApiService(apiServiceFactory, okHttpClient, factory, gson));
    }
}
