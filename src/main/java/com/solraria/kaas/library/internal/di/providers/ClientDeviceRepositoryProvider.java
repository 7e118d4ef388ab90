package com.solraria.kaas.library.internal.di.providers;

import com.solraria.kaas.core.repository.RepositoryFactory;

/**
 * Supplies AppModule's ClientDeviceRepository, taken from the RepositoryFactory.
 */
public final class ClientDeviceRepositoryProvider implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider factoryProvider;

  private ClientDeviceRepositoryProvider(AppModule module, javax.inject.Provider factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  public static ClientDeviceRepositoryProvider create(AppModule module,
      javax.inject.Provider factoryProvider) {
    return new ClientDeviceRepositoryProvider(module, factoryProvider);
  }

  @Override
  public final Object get() {
    // The factory provider is queried on every get(), and a result that is not a RepositoryFactory
    // throws ClassCastException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideClientDeviceRepository((RepositoryFactory) factoryProvider.get()));
  }
}
