/*
 * Binds DeleteSessionTokenApiService through SessionTokenApiServiceModule.providesApiService. The
 * factory keeps the module and one provider each for the base URL source, the OkHttp client and
 * the call adapter factory. Each get reads all three and has the module build a new
 * Retrofit-backed service.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.remote.ApiServiceFactory;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import com.renbelia.mobile.android.yotisdkcore.api.DeleteSessionTokenApiService;

/**
 * Generated-style factory of SessionTokenApiServiceModule.providesApiService.
 */
public final class SessionTokenApiServiceModule_ProvidesApiServiceFactory implements Factory<DeleteSessionTokenApiService> {
  private final SessionTokenApiServiceModule module;
  private final Provider<ApiServiceFactory> apiServiceFactoryProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<CallAdapter.Factory> networkResponseAdapterFactoryProvider;

  /**
   * Stores the providers only and calls none of them until get, so building this factory needs no
   * network setup.
   */
  public SessionTokenApiServiceModule_ProvidesApiServiceFactory(SessionTokenApiServiceModule module, Provider<ApiServiceFactory> apiServiceFactoryProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<CallAdapter.Factory> networkResponseAdapterFactoryProvider) {
    this.module = module;
    this.apiServiceFactoryProvider = apiServiceFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.networkResponseAdapterFactoryProvider = networkResponseAdapterFactoryProvider;
  }

  @Override
  public DeleteSessionTokenApiService get() {
    // Reads the providers in argument order: base URL source, then client, then adapter factory. A
    // provider that throws stops the build before Retrofit is used.
    return providesApiService(module, apiServiceFactoryProvider.get(), okHttpClientProvider.get(), networkResponseAdapterFactoryProvider.get());
  }

  public static SessionTokenApiServiceModule_ProvidesApiServiceFactory create(SessionTokenApiServiceModule module, Provider<ApiServiceFactory> apiServiceFactoryProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<CallAdapter.Factory> networkResponseAdapterFactoryProvider) {
    // Gives the same result as the constructor.
    return new SessionTokenApiServiceModule_ProvidesApiServiceFactory(module, apiServiceFactoryProvider, okHttpClientProvider, networkResponseAdapterFactoryProvider);
  }

  /**
   * Builds a service from explicit arguments, without a factory instance.
   */
  public static DeleteSessionTokenApiService providesApiService(SessionTokenApiServiceModule instance, ApiServiceFactory apiServiceFactory, OkHttpClient okHttpClient, CallAdapter.Factory networkResponseAdapterFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesApiService(apiServiceFactory, okHttpClient, networkResponseAdapterFactory));
  }
}
