/*
 * Connects SdkCoreApiServiceModule.providesApiService to Dagger. The factory holds the module and
 * one provider for each argument. Each get reads all three providers and asks the module for a
 * service. The static providesApiService turns a null result into a NullPointerException, so this
 * binding never yields null.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.remote.ApiServiceFactory;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.SdkCoreApiService;

/**
 * Generated-style factory of SdkCoreApiServiceModule.providesApiService.
 */
public final class SdkCoreApiServiceModule_ProvidesApiServiceFactory implements Factory<SdkCoreApiService> {
  private final SdkCoreApiServiceModule module;
  private final Provider<ApiServiceFactory> apiServiceFactoryProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<CallAdapter.Factory> networkResponseAdapterFactoryProvider;

  /**
   * Stores the module and the providers without calling them; nothing is resolved until get.
   */
  public SdkCoreApiServiceModule_ProvidesApiServiceFactory(SdkCoreApiServiceModule module, Provider<ApiServiceFactory> apiServiceFactoryProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<CallAdapter.Factory> networkResponseAdapterFactoryProvider) {
    this.module = module;
    this.apiServiceFactoryProvider = apiServiceFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.networkResponseAdapterFactoryProvider = networkResponseAdapterFactoryProvider;
  }

  @Override
  public SdkCoreApiService get() {
    // Reads each provider again and builds a new service, because the module's service function
    // creates a new Retrofit instance on every call.
    return providesApiService(module, apiServiceFactoryProvider.get(), okHttpClientProvider.get(), networkResponseAdapterFactoryProvider.get());
  }

  /**
   * Gives the same result as calling the constructor directly.
   */
  public static SdkCoreApiServiceModule_ProvidesApiServiceFactory create(SdkCoreApiServiceModule module, Provider<ApiServiceFactory> apiServiceFactoryProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<CallAdapter.Factory> networkResponseAdapterFactoryProvider) {
    return new SdkCoreApiServiceModule_ProvidesApiServiceFactory(module, apiServiceFactoryProvider, okHttpClientProvider, networkResponseAdapterFactoryProvider);
  }

  /**
   * Usable without a factory instance, when the module and the arguments are given directly.
   */
  public static SdkCoreApiService providesApiService(SdkCoreApiServiceModule instance, ApiServiceFactory apiServiceFactory, OkHttpClient okHttpClient, CallAdapter.Factory networkResponseAdapterFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesApiService(apiServiceFactory, okHttpClient, networkResponseAdapterFactory));
  }
}
