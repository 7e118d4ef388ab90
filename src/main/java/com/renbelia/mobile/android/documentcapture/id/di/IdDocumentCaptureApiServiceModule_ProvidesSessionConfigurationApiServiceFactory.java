/*
 * Supplies the SdkCoreApiService binding from the same inputs as the document API service, except
 * Gson. get() asks three providers for an ApiServiceFactory, an OkHttpClient and a
 * CallAdapter.Factory, and passes them to the module's providesSessionConfigurationApiService. The
 * static entry point lets a caller skip the providers and pass ready values. Both routes apply
 * Dagger's null check before returning.
 */
package com.renbelia.mobile.android.documentcapture.id.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.documentcapture.id.injection.IdDocumentCaptureApiServiceModule;
import com.renbelia.mobile.android.remote.ApiServiceFactory;
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.SdkCoreApiService;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;

public final class IdDocumentCaptureApiServiceModule_ProvidesSessionConfigurationApiServiceFactory implements Factory<SdkCoreApiService> {
  private final IdDocumentCaptureApiServiceModule module;

  /**
   * Only the providers are stored. Their values are fetched on each get(), never in the
   * constructor, so building this factory does not force the client or the adapter factory to
   * exist yet.
   */
  private final Provider<ApiServiceFactory> serviceFactoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public IdDocumentCaptureApiServiceModule_ProvidesSessionConfigurationApiServiceFactory(
      IdDocumentCaptureApiServiceModule module, Provider<ApiServiceFactory> serviceFactoryProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
    this.clientProvider = clientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  public static IdDocumentCaptureApiServiceModule_ProvidesSessionConfigurationApiServiceFactory create(
      IdDocumentCaptureApiServiceModule module, Provider<ApiServiceFactory> serviceFactoryProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    return new IdDocumentCaptureApiServiceModule_ProvidesSessionConfigurationApiServiceFactory(module, serviceFactoryProvider, clientProvider, callAdapterFactoryProvider);
  }

  public static SdkCoreApiService providesSessionConfigurationApiService(IdDocumentCaptureApiServiceModule module,
      ApiServiceFactory serviceFactory, OkHttpClient client,
      CallAdapter.Factory callAdapterFactory) {
    // A null return from the module raises a NullPointerException here rather than handing a null
    // service to its consumers.
    return Preconditions.checkNotNullFromProvides(module.providesSessionConfigurationApiService(serviceFactory, client, callAdapterFactory));
  }

  @Override
  public SdkCoreApiService get() {
    // No result is kept between calls. Each get() resolves all three providers and invokes the
    // module again.
    return providesSessionConfigurationApiService(module, serviceFactoryProvider.get(), clientProvider.get(), callAdapterFactoryProvider.get());
  }
}
