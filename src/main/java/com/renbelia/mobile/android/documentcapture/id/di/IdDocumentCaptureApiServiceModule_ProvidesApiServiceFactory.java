/*
 * Supplies the DocumentApiService binding. get() pulls an ApiServiceFactory, an OkHttpClient, a
 * CallAdapter.Factory and a Gson from their providers, hands them to the module's
 * providesApiService and rejects a null result. The static create and providesApiService methods
 * give two entry points: build a reusable factory around providers, or call the module directly
 * with values already resolved. Both paths end in the same null check.
 */
package com.renbelia.mobile.android.documentcapture.id.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;
import com.renbelia.mobile.android.documentcapture.id.data.DocumentApiService;
import com.renbelia.mobile.android.documentcapture.id.injection.IdDocumentCaptureApiServiceModule;
import com.renbelia.mobile.android.remote.ApiServiceFactory;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;

public final class IdDocumentCaptureApiServiceModule_ProvidesApiServiceFactory implements Factory<DocumentApiService> {
  private final IdDocumentCaptureApiServiceModule module;

  /**
   * Providers are held instead of values, so each get() asks them again. Whether that yields a
   * fresh or a shared instance depends on how each provider was bound.
   */
  private final Provider<ApiServiceFactory> serviceFactoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  private final Provider<Gson> gsonProvider;

  public IdDocumentCaptureApiServiceModule_ProvidesApiServiceFactory(IdDocumentCaptureApiServiceModule module,
      Provider<ApiServiceFactory> serviceFactoryProvider, Provider<OkHttpClient> clientProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
    this.clientProvider = clientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.gsonProvider = gsonProvider;
  }

  public static IdDocumentCaptureApiServiceModule_ProvidesApiServiceFactory create(
      IdDocumentCaptureApiServiceModule module, Provider<ApiServiceFactory> serviceFactoryProvider,
      Provider<OkHttpClient> clientProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<Gson> gsonProvider) {
    return new IdDocumentCaptureApiServiceModule_ProvidesApiServiceFactory(module, serviceFactoryProvider, clientProvider, callAdapterFactoryProvider, gsonProvider);
  }

  public static DocumentApiService providesApiService(IdDocumentCaptureApiServiceModule module,
      ApiServiceFactory serviceFactory, OkHttpClient client, CallAdapter.Factory callAdapterFactory,
      Gson gson) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null. A
    // missing service therefore fails at injection time instead of at its first use.
    return Preconditions.checkNotNullFromProvides(module.providesApiService(serviceFactory, client, callAdapterFactory, gson));
  }

  @Override
  public DocumentApiService get() {
    // Java evaluates arguments left to right, so the service factory is requested first and Gson
    // last. Nothing is cached here, so every call repeats all four lookups and the module call.
    return providesApiService(module, serviceFactoryProvider.get(), clientProvider.get(), callAdapterFactoryProvider.get(), gsonProvider.get());
  }
}
