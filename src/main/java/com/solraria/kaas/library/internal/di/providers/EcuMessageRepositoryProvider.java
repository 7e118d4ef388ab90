package com.solraria.kaas.library.internal.di.providers;

import com.solraria.kaas.core.repository.RepositoryFactory;

/**
 * Supplies AppModule's EcuMessageRepository, taken from the RepositoryFactory the factory provider
 * yields.
 */
public final class EcuMessageRepositoryProvider implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider factoryProvider;

  private EcuMessageRepositoryProvider(AppModule module, javax.inject.Provider factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  public static EcuMessageRepositoryProvider create(AppModule module,
      javax.inject.Provider factoryProvider) {
    return new EcuMessageRepositoryProvider(module, factoryProvider);
  }

  @Override
  public final Object get() {
    // The cast throws ClassCastException if the factory provider yields another type.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEcuMessageRepository((RepositoryFactory) factoryProvider.get()));
  }
}
