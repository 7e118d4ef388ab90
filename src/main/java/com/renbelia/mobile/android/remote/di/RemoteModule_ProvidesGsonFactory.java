/*
 * Exposes RemoteModule's Gson provision to Dagger. The Gson is built from the module and an
 * ApiServiceFactory drawn from its provider on each get(), and a null Gson from the module is
 * rejected.
 */
package com.renbelia.mobile.android.remote.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;
import com.renbelia.mobile.android.remote.ApiServiceFactory;

public final class RemoteModule_ProvidesGsonFactory implements Factory<Gson> {
  private final RemoteModule module;

  private final Provider<ApiServiceFactory> factoryProvider;

  public RemoteModule_ProvidesGsonFactory(RemoteModule module,
      Provider<ApiServiceFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Gson get() {
    return providesGson(module, factoryProvider.get());
  }

  public static RemoteModule_ProvidesGsonFactory create(RemoteModule module,
      Provider<ApiServiceFactory> factoryProvider) {
    return new RemoteModule_ProvidesGsonFactory(module, factoryProvider);
  }

  /**
   * Calls the module method directly with the given factory and passes its result through
   * checkNotNullFromProvides.
   */
  public static Gson providesGson(RemoteModule instance, ApiServiceFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.providesGson(factory));
  }
}
