/*
 * Turns the module method providesDocumentSchemeValidityCheckApiService into a Factory for
 * SchemeRequirementsApi. The module object is held directly and reused on every call.
 * ApiServiceFactory, OkHttpClient and CallAdapter.Factory each sit behind a Provider. get()
 * resolves all three providers, then the static method forwards them to the module and null-checks
 * the result, so the module method decides how the API object is built.
 */
package com.renbelia.mobile.android.yotisdkcore.validity_checks.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.remote.ApiServiceFactory;
import com.renbelia.mobile.android.yotisdkcore.k.SchemeRequirementsApi;
import com.renbelia.mobile.android.yotisdkcore.di.DocumentSchemeValidityChecksModule;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;

public final class DocumentSchemeValidityChecksModule_ProvidesDocumentSchemeValidityCheckApiServiceFactory
        implements Factory<SchemeRequirementsApi> {
    /**
     * This is a plain reference, not a Provider, so the same module instance serves every get().
     */
    private final DocumentSchemeValidityChecksModule module;
    private final Provider<ApiServiceFactory> apiServiceFactoryProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

    public DocumentSchemeValidityChecksModule_ProvidesDocumentSchemeValidityCheckApiServiceFactory(
            DocumentSchemeValidityChecksModule module,
            Provider<ApiServiceFactory> apiServiceFactoryProvider,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
        this.module = module;
        this.apiServiceFactoryProvider = apiServiceFactoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    }

    public static DocumentSchemeValidityChecksModule_ProvidesDocumentSchemeValidityCheckApiServiceFactory create(
            DocumentSchemeValidityChecksModule module, Provider<ApiServiceFactory> apiServiceFactoryProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
        return new DocumentSchemeValidityChecksModule_ProvidesDocumentSchemeValidityCheckApiServiceFactory(module, apiServiceFactoryProvider, okHttpClientProvider, callAdapterFactoryProvider);
    }

    public static SchemeRequirementsApi providesDocumentSchemeValidityCheckApiService(DocumentSchemeValidityChecksModule module, ApiServiceFactory apiServiceFactory, OkHttpClient okHttpClient, CallAdapter.Factory callAdapterFactory) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers of get() never receive a null API.
        return Preconditions.checkNotNullFromProvides(module.providesDocumentSchemeValidityCheckApiService(apiServiceFactory, okHttpClient, callAdapterFactory));
    }

    @Override
    public SchemeRequirementsApi get() {
        // Java evaluates arguments left to right, so ApiServiceFactory is obtained before
        // OkHttpClient, and OkHttpClient before CallAdapter.Factory.
        return providesDocumentSchemeValidityCheckApiService(module, apiServiceFactoryProvider.get(), okHttpClientProvider.get(), callAdapterFactoryProvider.get());
    }
}
