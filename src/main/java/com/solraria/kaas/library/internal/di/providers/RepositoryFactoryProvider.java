package com.solraria.kaas.library.internal.di.providers;

import com.solraria.kaas.core.repository.RepositoryFactory;

/**
 * Supplies the shared RepositoryFactory, initialised with the config the provider yields.
 */
public final class RepositoryFactoryProvider implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider configProvider;

  private RepositoryFactoryProvider(AppModule module, javax.inject.Provider configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static RepositoryFactoryProvider create(AppModule module,
      javax.inject.Provider configProvider) {
    return new RepositoryFactoryProvider(module, configProvider);
  }

  @Override
  public final Object get() {
    // Each call runs provideRepositoryFactory, so init runs again on the same INSTANCE before it
    // is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRepositoryFactory((RepositoryFactory.Config) configProvider.get()));
  }
}
