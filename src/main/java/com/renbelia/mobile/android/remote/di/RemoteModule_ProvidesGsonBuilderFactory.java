/*
 * Exposes RemoteModule's GsonBuilder provision to Dagger. Each get() resolves an ApiServiceFactory
 * and passes it, with the stored module, to the module method, whose result must not be null.
 */
package com.renbelia.mobile.android.remote.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.GsonBuilder;
import com.renbelia.mobile.android.remote.ApiServiceFactory;

public final class RemoteModule_ProvidesGsonBuilderFactory implements Factory<GsonBuilder> {
  private final RemoteModule module;

  private final Provider<ApiServiceFactory> factoryProvider;

  public RemoteModule_ProvidesGsonBuilderFactory(RemoteModule module,
      Provider<ApiServiceFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GsonBuilder get() {
    return providesGsonBuilder(module, factoryProvider.get());
  }

  public static RemoteModule_ProvidesGsonBuilderFactory create(RemoteModule module,
      Provider<ApiServiceFactory> factoryProvider) {
    return new RemoteModule_ProvidesGsonBuilderFactory(module, factoryProvider);
  }

  /**
   * Reusable without a factory instance; a null builder from the module triggers a
   * NullPointerException.
   */
  public static GsonBuilder providesGsonBuilder(RemoteModule instance,
      ApiServiceFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.providesGsonBuilder(factory));
  }
}
